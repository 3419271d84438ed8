package app.model;

/**
 * Result of a recharge: playletType is the kind of the bought item (0 when it failed).
 */
public class PaymentEvent {

    public boolean success;

    public int playletType;

    public String orderId;

    public PaymentEvent(boolean success, int playletType, String orderId) {
        this.success = success;
        this.playletType = playletType;
        this.orderId = orderId;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getPlayletType() {
        return playletType;
    }

    public String getOrderId() {
        return orderId;
    }
}
