/*
 * The waiting-for-pickup list supplies token and position, and receives order rows, action
 * results, transfer checks and two kinds of failure message.
 */
package com.sky.rider.mvp.view;

import com.sky.rider.bean.BaseBean;
import com.sky.rider.bean.ChangeOrderBean;
import com.sky.rider.bean.OrderResultBean;
import com.sky.rider.bean.RestRsp;

import java.util.ArrayList;

/**
 * Waiting-for-pickup order list, with pickup and order transfer.
 */
public interface WaitingDeliveryListView {
    String getToken();

    String getLat();

    String getLng();

    void onSuccess(RestRsp<ArrayList<OrderResultBean>> result);

    /**
     * type tells apart the actions that share this one callback, and position names the row.
     */
    void onHandlerSuccess(int type, int position, BaseBean bean);

    /**
     * Returns the row position and order id with the transfer check, so the next step can act on
     * that order when ChangeOrderBean.can is 1.
     */
    void onSearchChangeOrder(int position, int id, RestRsp<ChangeOrderBean> bean);

    void showVerifyFailed(String msg);

    void showHandlerFailed(String msg);
}
