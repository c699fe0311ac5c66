/*
 * Carries three account values, money, cashend and fine, each stored and returned as an unparsed
 * String through plain getters and setters; it implements Serializable, so all three fields
 * serialize with it.
 */
package com.sky.rider.bean;

import java.io.Serializable;

public class AccountInfoResultBean implements Serializable{
    private String money;

    private String cashend;

    private String fine;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCashend() {
        return cashend;
    }

    public void setCashend(String cashend) {
        this.cashend = cashend;
    }

    public String getFine() {
        return fine;
    }

    public void setFine(String fine) {
        this.fine = fine;
    }
}
