/*
 * Holds one order row shared by the new, waiting, history and completed order lists and their
 * views. Every field arrives as received except remainingtime and isBeyond, the only two with
 * setters, which let a row's countdown and overdue flag change in place. The class is
 * Serializable, so a whole row can be passed between screens.
 */
package com.sky.rider.bean;

import java.io.Serializable;

/**
 * One row of an order list. remainingtime counts seconds and is ticked locally; isBeyond is 1 once
 * the delivery time has run out.
 */
public class OrderResultBean implements Serializable {
    /**
     * The int key here matches the int order ids taken by OrderDetailView.getOrderId and
     * WaitingDeliveryListView.onSearchChangeOrder; sn is a separate string.
     */
    private int id;

    private String sn;

    private String type;

    private String paytime;

    private String songda;

    private String chucan;

    private String deliverymoney;

    private String distance;

    private String storeName;

    private String storeAddress;

    private String storeTel;

    private String userHome;

    private String address;

    private String mobile;

    /**
     * Store coordinates are kept as strings, while MapUtil takes doubles, so they need parsing
     * before a route can be opened.
     */
    private String store_location_x;

    private String store_location_y;

    /**
     * The second coordinate pair, also strings, so it needs the same parsing as the store pair
     * before use.
     */
    private String location_x;

    private String location_y;

    /**
     * Seconds left; ticking it down each second gives 90, 89, and so on down to 0.
     */
    private int remainingtime;

    private int isBeyond;

    public int getId() {
        return id;
    }

    public String getSn() {
        return sn;
    }

    public String getType() {
        return type;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getSongda() {
        return songda;
    }

    public String getChucan() {
        return chucan;
    }

    public String getDeliverymoney() {
        return deliverymoney;
    }

    public String getDistance() {
        return distance;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStoreTel() {
        return storeTel;
    }

    public String getUserHome() {
        return userHome;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStore_location_x() {
        return store_location_x;
    }

    public String getStore_location_y() {
        return store_location_y;
    }

    public String getLocation_x() {
        return location_x;
    }

    public String getLocation_y() {
        return location_y;
    }

    public int getRemainingtime() {
        return remainingtime;
    }

    /**
     * Stores the value as given, with no clamping and no change to isBeyond, so code that ticks it
     * must stop at 0 and set the flag itself.
     */
    public void setRemainingtime(int remainingtime) {
        this.remainingtime = remainingtime;
    }

    public int getIsBeyond() {
        return isBeyond;
    }

    /**
     * The setter only records the flag; nothing here ties it to remainingtime reaching 0.
     */
    public void setIsBeyond(int isBeyond) {
        this.isBeyond = isBeyond;
    }
}
