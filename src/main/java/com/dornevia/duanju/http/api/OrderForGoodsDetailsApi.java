/*
 * Fetches one order from /order/order_detail by its string id and reads it as DataBean, which
 * inherits every field and getter of the order list row.
 */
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

    /** An order as the order list has it, plus how it was paid. */
    public static class DataBean extends MyorderApi.Bean.DataListBean {
        /**
         * payChannel is the int code, and payChannelDesc is the text to show for it.
         */
        private int payChannel;
        private String payChannelDesc;

        public int getPayChannel() {
            return payChannel;
        }

        public String getPayChannelDesc() {
            return payChannelDesc;
        }
    }
}
