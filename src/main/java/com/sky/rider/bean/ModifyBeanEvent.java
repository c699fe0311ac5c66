package com.sky.rider.bean;

/**
 * Event telling the profile screen that a field was saved (type 4 avatar, 5 alipay, 6 bank name,
 * 7 bank card) and its new value.
 */
public class ModifyBeanEvent {
    private int type;

    private String content;

    /**
     * The type selects which profile field content replaces, with the same codes as
     * ContentBeanEvent.
     */
    public ModifyBeanEvent(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
