/*
 * Holds balance and extract as strings behind plain getters and setters, with no parsing or
 * checks.
 */
package com.galririo.app.common.model.beans;

public class WalletBean {

    private String extract;
    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getExtract() {
        return extract;
    }

    public void setExtract(String extract) {
        this.extract = extract;
    }
}
