/*
 * Holds a login result: a token string and an integer workstatus, both set and read through plain
 * accessors.
 */
package com.sky.rider.bean;

import java.io.Serializable;

public class LoginResultBean implements Serializable {
    private String token;

    /**
     * Reads as 0 when never set.
     */
    private int workstatus;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getWorkstatus() {
        return workstatus;
    }

    public void setWorkstatus(int workstatus) {
        this.workstatus = workstatus;
    }
}
