/*
 * Result holder whose paySuccess, orderType and orderId are set only through the constructors and
 * never change afterwards.
 */
package com.dornevia.duanju.http.bean;

/**
 * Outcome of a payment started from an H5 page.
 */
public class H5PaymentResults {

    private boolean paySuccess;
    private int orderType;
    private String orderId;

    /**
     * Leaves orderType at 0 and orderId at null, so read those only from results built with the
     * three-argument constructor.
     */
    public H5PaymentResults(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public H5PaymentResults(boolean paySuccess, int orderType, String orderId) {
        this.paySuccess = paySuccess;
        this.orderType = orderType;
        this.orderId = orderId;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getOrderId() {
        return orderId;
    }

}
