package com.sky.rider.mvp.view;

import com.sky.rider.bean.OrderResultBean;
import com.sky.rider.bean.RestRsp;

import java.util.ArrayList;

/**
 * Paged list of past orders, filtered by a keyword.
 */
public interface HistoryListView {
    String getToken();

    int getPage();

    String getKeyWord();

    /**
     * Unlike the other order lists, this view has no data-error callback.
     */
    void onSuccess(RestRsp<ArrayList<OrderResultBean>> result);

    void showVerifyFailed(String msg);
}
