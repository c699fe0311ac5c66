package com.sky.rider.mvp.view;

import com.sky.rider.bean.CountBean;
import com.sky.rider.bean.RestRsp;

/**
 * Home tab: work-state changes and the unread notice count.
 */
public interface HomeView {
    String getToken();

    /**
     * Raw RestRsp, because a work-state reply carries no typed data.
     */
    void onSuccess(RestRsp result);

    void OnNoticeSuccess(RestRsp<CountBean> result);

    void showVerifyFailed(String msg);
}
