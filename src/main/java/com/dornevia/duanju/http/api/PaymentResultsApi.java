/*
 * Queries /order/query_order for the state of one order. It sends the order id and reads back only
 * orderStatus, an int code that the caller interprets.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class PaymentResultsApi implements IRequestApi {

    private String orderId;

    public PaymentResultsApi(String orderId) {
        this.orderId = orderId;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/order/query_order";
    }

    public static class Bean {
        private int orderStatus;

        public int getOrderStatus() {
            return orderStatus;
        }

    }
}
