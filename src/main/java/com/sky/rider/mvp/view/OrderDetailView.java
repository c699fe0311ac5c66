/*
 * The order detail screen supplies token and order id, and receives the order's detail or a
 * failure message.
 */
package com.sky.rider.mvp.view;

import com.sky.rider.bean.OrderDetailResultBean;
import com.sky.rider.bean.RestRsp;

/**
 * Order detail screen.
 */
public interface OrderDetailView {
    String getToken();

    int getOrderId();

    void onDetailSuccess(RestRsp<OrderDetailResultBean> result);

    void showVerifyFailed(String msg);
}
