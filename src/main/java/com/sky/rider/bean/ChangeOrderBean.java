package com.sky.rider.bean;

/**
 * Answer to a transfer check: can is 1 when the order may be transferred, msg the text to show.
 */
public class ChangeOrderBean {
    /**
     * An int flag, not a boolean, so compare it with 1.
     */
    private int can;

    private String msg;

    public int getCan() {
        return can;
    }

    public String getMsg() {
        return msg;
    }
}
