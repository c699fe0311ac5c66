/*
 * Turns the view's page and page size into a signed request for the rider's comments, sends it
 * through CommentListModel, and routes the reply back to the bound view.
 */
package com.sky.rider.mvp.presenter;

import android.util.Log;

import com.sky.rider.activity.CommentActivity;
import com.sky.rider.bean.CommentResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.common.OnCommonListener;
import com.sky.rider.mvp.model.CommentListModel;
import com.sky.rider.mvp.view.CommentListView;
import com.sky.rider.util.ToolUtil;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * The view must be bound before getCommentList runs; the callbacks read the field at delivery
 * time and drop a reply that arrives after unbind.
 */
public class CommentListPresenter {
    private CommentListView mCommentView;
    /**
     * Created once per presenter and reused for every page request.
     */
    private CommentListModel mCommentModel = new CommentListModel();

    public void bind(CommentActivity commentView) {
        mCommentView = commentView;
    }

    public void unbind() {
        mCommentView = null;
    }

    public void getCommentList() {
        String token = mCommentView.getToken();
        int page=mCommentView.getPage();
        int pageSize=mCommentView.getPageSize();
        // A page below 1, for example 0, only shows the page-error message, and no request is
        // made.
        if (page<1){
            mCommentView.showVerifyFailed("页码错误,请刷新");
        }else{
            TreeMap<String, String> bean = new TreeMap<>();
            bean.put("page", String.valueOf(page));
            bean.put("psize", String.valueOf(pageSize));
            // The time is added before signing so that it becomes part of the signed string.
            bean.put("time", String.valueOf(ToolUtil.getCurrentSecond()));
            Log.d("骑手", "commentList+加密前: " + ToolUtil.getUrlParamsByMap(bean));
            // The signature is computed over page, psize and time, and only then added as its own
            // key, so it never covers itself; a TreeMap iterates its keys in sorted order, so the
            // order of the puts above does not change the signed string.
            bean.put("sign", ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));

            mCommentModel.getListTask(token, bean, new OnCommonListener() {
                @Override
                public void onSuccessListener(Object data) {
                    if (mCommentView == null) return;
                    // The cast is unchecked and relies on getListTask delivering a RestRsp of
                    // comment lists.
                    RestRsp<ArrayList<CommentResultBean>> info = (RestRsp<ArrayList<CommentResultBean>>) data;
                    if (info != null) {
                        mCommentView.onSuccess(info);
                    }else {
                        // A null body from an HTTP error status ends up here rather than in
                        // onFailListener.
                        mCommentView.onSuccessForDataError("获取数据失败");
                    }
                }

                @Override
                public void onFailListener(Throwable t) {
                    if (mCommentView == null) return;
                    mCommentView.showVerifyFailed("获取失败，请查看网络");
                }
            });
        }
    }
}
