/*
 * Carries one notice's title, body and creation time as read-only strings, and is the payload
 * NewsDetailView.onSuccess receives.
 */
package com.sky.rider.bean;

/**
 * Full text of one notice.
 */
public class NoticeDetailResultBean {
    private String title;

    private String content;

    private String createtime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }
}
