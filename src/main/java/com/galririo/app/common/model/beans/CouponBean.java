/*
 * Coupon record whose int status drives the labels: 1 is used, 2 is expired, and any other value,
 * including 0, reads as unused with both checks false.
 */
package com.galririo.app.common.model.beans;

public class CouponBean {
    public boolean isUsed() {
        return status == 1;
    }

    public boolean isInvalid() {
        return 2 == status;
    }

    public String getStatusName() {
        return status == 1 ? "已使用" : status == 2 ? "已过期" : "未使用";
    }

    public String id;
    public int status;
    public String use_min_price;
    public String coupon_price;
    public String coupon_title;
    public String time;

}
