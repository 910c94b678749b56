package com.galririo.app.common.model.beans;

/**
 * One withdrawal: amount, request time and status text.
 */
public class WithdrawListItem {

    private String money;
    private String add_time;
    private String status;

    public String getMoney() {
        return money;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getStatus() {
        return status;
    }
}
