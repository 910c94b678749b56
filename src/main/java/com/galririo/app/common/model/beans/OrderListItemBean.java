package com.galririo.app.common.model.beans;

/**
 * One order of the order list; id opens its details.
 */
public class OrderListItemBean {

    private String id;
    private String cname;
    private String price;
    private String pay_time;

    public String getId() {
        return id;
    }

    public String getCname() {
        return cname;
    }

    public String getPrice() {
        return price;
    }

    public String getPay_time() {
        return pay_time;
    }
}
