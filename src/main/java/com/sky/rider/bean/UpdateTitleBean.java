package com.sky.rider.bean;

/**
 * Event with the order count of one home tab (index 0 to 2) for its title.
 */
public class UpdateTitleBean {
    private int index;

    private int count;

    /**
     * Index values outside 0 to 2 are not checked here.
     */
    public UpdateTitleBean(int index, int count) {
        this.index = index;
        this.count = count;
    }

    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }
}
