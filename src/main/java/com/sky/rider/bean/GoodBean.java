package com.sky.rider.bean;

import java.io.Serializable;

/**
 * One item of an order's goods; values are shown exactly as received.
 */
public class GoodBean implements Serializable {
    /**
     * Serializable, so any field added must be serializable too, or writing the object fails.
     */
    private String name;

    private String spec;

    /**
     * Price and count stay text.
     */
    private String money;

    private String number;

    private String image;

    public String getName() {
        return name;
    }

    public String getSpec() {
        return spec;
    }

    public String getMoney() {
        return money;
    }

    public String getNumber() {
        return number;
    }

    public String getImage() {
        return image;
    }
}
