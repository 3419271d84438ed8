package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class OrderForGoodsDetailsApi implements IRequestApi {

    private String orderId;

    public OrderForGoodsDetailsApi(String orderId) {
        this.orderId = orderId;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/order/order_detail";
    }

    public static class DataBean {
        private String orderId;
        private String createTime;
        private int giveMcoin;
        private String orderAmountYuan;
        private int orderStatus;
        private String orderStatusDesc;
        private int orderType;
        private String orderTypeDesc;
        private int payChannel;
        private String payChannelDesc;
        private int realityNum;
        private String templateItemName;
        private String videoCover;
        private String videoName;

        public String getOrderId() {
            return orderId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getGiveMcoin() {
            return giveMcoin;
        }

        public String getOrderAmountYuan() {
            return orderAmountYuan;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderStatusDesc() {
            return orderStatusDesc;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getOrderTypeDesc() {
            return orderTypeDesc;
        }

        public int getPayChannel() {
            return payChannel;
        }

        public String getPayChannelDesc() {
            return payChannelDesc;
        }

        public int getRealityNum() {
            return realityNum;
        }

        public String getTemplateItemName() {
            return templateItemName;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public String getVideoName() {
            return videoName;
        }

    }
}
