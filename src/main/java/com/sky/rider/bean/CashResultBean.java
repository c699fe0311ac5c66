/*
 * Holds one withdrawal record as four read-only strings with no setters, so money and status stay
 * text and any number or status handling happens wherever they are shown.
 */
package com.sky.rider.bean;

/**
 * One withdrawal record, shown exactly as received.
 */
public class CashResultBean {
    private String cashsn;

    private String createtime;

    private String money;

    private String status;

    public String getCashsn() {
        return cashsn;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }
}
