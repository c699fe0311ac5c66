/*
 * The completed-orders screen supplies token and page, and receives a page of OrderResultBean
 * rows, a data-error message or a verify failure.
 */
package com.sky.rider.mvp.view;

import com.sky.rider.bean.OrderResultBean;
import com.sky.rider.bean.RestRsp;

import java.util.ArrayList;

/**
 * Paged list of completed orders.
 */
public interface OrderCompleteView {
    String getToken();

    int getPage();

    void onSuccess(RestRsp<ArrayList<OrderResultBean>> result);

    void onSuccessForDataError(String msg);

    void showVerifyFailed(String msg);
}
