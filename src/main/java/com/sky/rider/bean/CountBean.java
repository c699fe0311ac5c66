/*
 * Holds one count, read only through getNumber; no setter exists, so it stays 0 unless the field
 * is written directly.
 */
package com.sky.rider.bean;

import java.io.Serializable;

public class CountBean implements Serializable{
    private int number;

    public int getNumber() {
        return number;
    }
}
