/*
 * Wraps a single avatar path string given to the constructor; getMessage and setMessage read and
 * replace that path.
 */
package com.sky.rider.bean;

public class AvatarBeanEvent {
    private String avatarPath;

    public AvatarBeanEvent(String avatarPath){
        this.avatarPath = avatarPath;
    }

    public String getMessage() {
        return avatarPath;
    }

    public void setMessage(String avatarPath) {
        this.avatarPath = avatarPath;
    }
}
