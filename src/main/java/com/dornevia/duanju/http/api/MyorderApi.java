/*
 * Loads the user's orders page by page from /order/my_order. A request sends pageSize and offset.
 * The reply Bean carries that page in dataList, plus a maxOffset value and a completed flag.
 * DataListBean describes one order and is also the base of OrderForGoodsDetailsApi.DataBean, so
 * adding or renaming a field here changes the order detail model too.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class MyorderApi implements IRequestApi {

    private int pageSize;
    /**
     * offset is sent as given. The class neither checks it nor works it out from pageSize, so the
     * caller has to track it between pages.
     */
    private int offset;

    public MyorderApi(int pageSize, int offset) {
        this.pageSize = pageSize;
        this.offset = offset;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/order/my_order";
    }

    public static class Bean {
        private List<DataListBean> dataList;
        private int maxOffset;
        /**
         * completed is a flag separate from maxOffset and is read through isCompleted.
         */
        private boolean completed;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public int getMaxOffset() {
            return maxOffset;
        }

        public boolean isCompleted() {
            return completed;
        }

        /**
         * Amounts are mixed: orderAmountYuan and originOrderAmount are strings while giveMcoin and
         * realityNum are ints. Each status and type comes both as an int code and as a ready
         * description.
         */
        public static class DataListBean {
            private String orderId;
            private String createTime;
            private int giveMcoin;
            private String orderAmountYuan;
            private int orderStatus;
            private String orderStatusDesc;
            private int orderType;
            private String orderTypeDesc;
            private String originOrderAmount;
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

            public String getOriginOrderAmount() {
                return originOrderAmount;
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
}
