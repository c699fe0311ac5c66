/*
 * The profile tab gives its token and receives a raw RestRsp, whose getData() is untyped Object.
 */
package com.sky.rider.mvp.view;

import com.sky.rider.bean.RestRsp;

/**
 * Rider profile tab.
 */
public interface RiderInfoView {
    String getToken();

    void onSuccess(RestRsp result);

    void showVerifyFailed(String msg);
}
