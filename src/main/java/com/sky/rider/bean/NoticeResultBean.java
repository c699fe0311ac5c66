/*
 * Holds one notice row for NewsListView; only the read flag can change after the object is built.
 */
package com.sky.rider.bean;

/**
 * One notice in the list; isRead is 0 while unread.
 */
public class NoticeResultBean {
    private int id;

    private String title;

    private String createtime;

    private int isRead;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getIsRead() {
        return isRead;
    }

    /**
     * The only setter, so a row can be flagged read in place by changing isRead from 0, and
     * getIsRead() then reports it read.
     */
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
