/*
 * Serves two order lists that supply token and position, and receive rows, the result of an action
 * on a row, or one of two kinds of failure message.
 */
package com.sky.rider.mvp.view;

import com.sky.rider.bean.BaseBean;
import com.sky.rider.bean.OrderResultBean;
import com.sky.rider.bean.RestRsp;

import java.util.ArrayList;

/**
 * New-task and to-be-delivered order lists and their order actions.
 */
public interface OrderListView {
    String getToken();

    /**
     * Latitude and longitude are passed as strings, not doubles.
     */
    String getLat();

    String getLng();

    void onSuccess(RestRsp<ArrayList<OrderResultBean>> result);

    /**
     * Carries the row position beside the bare code and message, since BaseBean itself does not
     * say which order was handled.
     */
    void onHandlerSuccess(int position, BaseBean bean);

    void showVerifyFailed(String msg);

    void showHandlerFailed(String msg);
}
