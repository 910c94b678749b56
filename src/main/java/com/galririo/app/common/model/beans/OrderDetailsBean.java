/*
 * Holds the details of one paid order: course name, validity, original price, discount, price paid
 * and payment time. All are read-only strings, and the prices are not parsed or checked here.
 */
package com.galririo.app.common.model.beans;

public class OrderDetailsBean {

    /**
     * Course name, validity, original price, discount, price paid and payment time.
     */
    private String cname;
    private String youxiao;
    private String cost;
    private String youhui;
    private String price;
    private String pay_time;

    public String getCname() {
        return cname;
    }

    public String getYouxiao() {
        return youxiao;
    }

    public String getCost() {
        return cost;
    }

    public String getYouhui() {
        return youhui;
    }

    public String getPrice() {
        return price;
    }

    public String getPay_time() {
        return pay_time;
    }
}
