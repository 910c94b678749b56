package com.galririo.app.common.model.beans;

public class OrderInfoBean {

    private String title;
    private String period;
    /**
     * Original price, discount from the chosen coupon, and the price to pay.
     */
    private String cost;
    private String discounts;
    private String price;

    public String getTitle() {
        return title;
    }

    public String getPeriod() {
        return period;
    }

    public String getCost() {
        return cost;
    }

    public String getDiscounts() {
        return discounts;
    }

    public String getPrice() {
        return price;
    }
}
