/*
 * The notice list screen supplies its token and receives the list of NoticeResultBean rows or a
 * failure message.
 */
package com.sky.rider.mvp.view;

import com.sky.rider.bean.NoticeResultBean;
import com.sky.rider.bean.RestRsp;

import java.util.ArrayList;

/**
 * Notice list screen.
 */
public interface NewsListView {
    String getToken();

    void onSuccess(RestRsp<ArrayList<NoticeResultBean>> result);

    void showVerifyFailed(String msg);
}
