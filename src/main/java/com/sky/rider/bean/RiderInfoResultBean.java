/*
 * Holds the rider's profile and today's figures, all as strings, for the profile tab. Figures such
 * as score, todayMoney and money are shown as received. Only avatar and the three payment fields
 * have setters, so a saved edit can be copied into the held object.
 */
package com.sky.rider.bean;

import java.io.Serializable;

/**
 * Rider profile and today's figures; the payment fields and avatar are patched locally after an
 * edit.
 */
public class RiderInfoResultBean implements Serializable {
    private String avatar;

    private String username;

    private String name;

    private String alipay;

    private String bankname;

    private String bankcard;

    private String score;

    private String todayNum;

    private String todayMoney;

    private String money;

    private String good;

    public String getAvatar() {
        return avatar;
    }

    /**
     * The four setters match ModifyBeanEvent types 4 to 7 (avatar, alipay, bank name, bank card),
     * so a saved edit reported by that event can be written straight in.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getAlipay() {
        return alipay;
    }

    /**
     * Takes the content of a type 5 ModifyBeanEvent.
     */
    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getBankname() {
        return bankname;
    }

    /**
     * Takes the content of a type 6 ModifyBeanEvent.
     */
    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankcard() {
        return bankcard;
    }

    /**
     * Takes the content of a type 7 ModifyBeanEvent, stored as text, so leading zeros in the
     * number are kept.
     */
    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getScore() {
        return score;
    }

    public String getTodayNum() {
        return todayNum;
    }

    public String getTodayMoney() {
        return todayMoney;
    }

    public String getMoney() {
        return money;
    }

    public String getGood() {
        return good;
    }
}
