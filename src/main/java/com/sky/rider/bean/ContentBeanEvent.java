package com.sky.rider.bean;

/**
 * Event carrying the edited text of one profile field (type 5 alipay, 6 bank name, 7 bank card).
 */
public class ContentBeanEvent {
    private int type;

    private String content;

    /**
     * The type codes match ModifyBeanEvent's codes for the same fields.
     */
    public ContentBeanEvent(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
