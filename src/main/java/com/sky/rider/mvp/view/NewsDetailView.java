/*
 * The notice detail screen supplies its token and receives one notice's full text or a failure
 * message.
 */
package com.sky.rider.mvp.view;

import com.sky.rider.bean.NoticeDetailResultBean;
import com.sky.rider.bean.RestRsp;

/**
 * Notice detail screen.
 */
public interface NewsDetailView {
    String getToken();

    void onSuccess(RestRsp<NoticeDetailResultBean> result);

    void showVerifyFailed(String msg);
}
