/*
 * Plain event object: the constructor fills public fields that getters also expose, but orderId
 * has no getter, so readers use the field.
 */
package app.model;

/**
 * Result of a payment made from an activity page.
 */
public class PayResultEvent {

    public boolean success;

    public int orderType;

    public String orderId;

    public PayResultEvent(boolean success, int orderType, String orderId) {
        this.success = success;
        this.orderType = orderType;
        this.orderId = orderId;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getOrderType() {
        return orderType;
    }
}
