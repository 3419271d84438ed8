package com.dornevia.duanju.pay;

/**
 * Payment settings shared by the pay screens.
 */
public class PayConfig {

    /** How an order is paid; DEFAULT_PAY leaves it to the channel the server puts on the order. */
    public enum PayChannel {
        ALIPAY, WECHAT_PAY, DEFAULT_PAY
    }

    /** payChannel value of an order paid with Alipay (the pay dialogs send 2 for Alipay). */
    public static final int CHANNEL_ALIPAY = 2;

    /** orderStatus the server answers for a paid order. */
    public static final int ORDER_PAID = 2;
}
