package com.galririo.app.common.model.beans;

public class PaymentParams {

    /**
     * 1 means nothing is left to pay.
     */
    public int state;
    /**
     * Signed order string handed to Alipay.
     */
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}
