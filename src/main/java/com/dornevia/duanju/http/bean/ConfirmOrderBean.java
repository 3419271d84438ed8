package com.dornevia.duanju.http.bean;

/**
 * A created order and what the pay SDK needs to pay it.
 */
public class ConfirmOrderBean {

    private String orderId;
    private int orderType;
    private int payChannel;
    private int payType;
    private String appPayInfo;

    public String getOrderId() {
        return orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public int getPayType() {
        return payType;
    }

    public String getAppPayInfo() {
        return appPayInfo;
    }

}
