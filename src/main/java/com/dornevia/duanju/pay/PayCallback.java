package com.dornevia.duanju.pay;

/**
 * Outcome of one payment. For an order the server reports paid, onResult comes first with its status, then
 * onPaySuccess (by default handed to onSuccess); otherwise onFailure.
 */
public interface PayCallback {

    default void onResult(PayConfig.PayChannel channel, int payStatus, String orderId) {
    }

    default void onPaySuccess(PayConfig.PayChannel channel, int orderType, String orderId) {
        onSuccess(channel, orderId);
    }

    default void onSuccess(PayConfig.PayChannel channel, String orderId) {
    }

    /** Account binding (PayManager.authorize) with Alipay: the sign-in answer. */
    default void onSuccess(AlipayResult result) {
    }

    void onFailure(String message);
}
