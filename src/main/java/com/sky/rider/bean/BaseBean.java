package com.sky.rider.bean;

/**
 * Plain server reply: a result code (1 success, -1 login expired) and a message.
 */
public class BaseBean {
    /**
     * No setters here: code and msg are only ever read.
     */
    private int code;

    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
