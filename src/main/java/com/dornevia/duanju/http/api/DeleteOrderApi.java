/*
 * Sends one order id to /order/delete_order; the empty Bean models no reply data.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class DeleteOrderApi implements IRequestApi {
    @NonNull
    @Override
    public String getApi() {
        return "/order/delete_order";
    }

    /**
     * orderId is a primitive long set by the only constructor, so every instance carries a value
     * and it cannot be left out.
     */
    private long orderId;

    public DeleteOrderApi(long orderId) {
        this.orderId = orderId;
    }

    public static final class Bean {

    }
}
