/*
 * The comment list screen supplies its token, page and page size, and receives either a page of
 * CommentResultBean rows, a data-error message or a verify-failure message.
 */
package com.sky.rider.mvp.view;

import com.sky.rider.bean.CommentResultBean;
import com.sky.rider.bean.RestRsp;

import java.util.ArrayList;

/**
 * Paged comment list screen.
 */
public interface CommentListView {
    String getToken();

    int getPage();

    int getPageSize();

    void onSuccess(RestRsp<ArrayList<CommentResultBean>> result);

    void onSuccessForDataError(String msg);

    void showVerifyFailed(String msg);
}
