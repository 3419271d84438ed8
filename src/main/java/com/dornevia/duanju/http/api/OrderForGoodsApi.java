/*
 * Asks /order/repay to pay an existing order again. The order id is sent as a long here, while the
 * detail and result requests take it as a string.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class OrderForGoodsApi implements IRequestApi {

    private long orderId;

    public OrderForGoodsApi(long orderId) {
        this.orderId = orderId;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/order/repay";
    }
}
