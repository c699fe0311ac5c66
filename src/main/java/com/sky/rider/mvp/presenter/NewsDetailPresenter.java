/*
 * Fetches the details of one notice for the attached view. getNewsDetail checks the view's token
 * and the id, then builds a signed map of id and time and passes it to NewsDetailModel. The
 * listener hands a non-null reply to onSuccess and turns a null reply or a network error into a
 * message, unless unbind has already cleared the view.
 */
package com.sky.rider.mvp.presenter;

import android.util.Log;

import com.sky.rider.activity.NewsDetailActivity;
import com.sky.rider.bean.NoticeDetailResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.common.OnCommonListener;
import com.sky.rider.mvp.model.NewsDetailModel;
import com.sky.rider.mvp.view.NewsDetailView;
import com.sky.rider.util.GeneralUtils;
import com.sky.rider.util.ToolUtil;

import java.util.TreeMap;

/**
 * 查看公告详情界面P层
 *
 */

public class NewsDetailPresenter {

    private NewsDetailModel mNewsModel = new NewsDetailModel();
    /**
     * Set by bind and cleared by unbind; the callbacks check it because a reply can outlive the
     * activity.
     */
    private NewsDetailView mNewsView;

    public void bind(NewsDetailActivity newsView){
        mNewsView = newsView;
    }

    public void unbind(){
        mNewsView = null;
    }

    /**
     * 获取公告详情
     */
    public void getNewsDetail(int id){

        String token = mNewsView.getToken();

        if (GeneralUtils.isEmpty(token)){
            mNewsView.showVerifyFailed("请求错误");
        }else {

            // -1 is turned away locally as a missing notice and no request is sent; any other
            // value, 0 included, goes to the server as given.
            if (id == -1){
                mNewsView.showVerifyFailed("该公告不存在");
            }else {
                TreeMap<String,String> bean = new TreeMap<>();
                bean.put("id", String.valueOf(id));
                bean.put("time", String.valueOf(ToolUtil.getCurrentSecond()));
                Log.d("骑手","newsList+加密前: "+ ToolUtil.getUrlParamsByMap(bean));
                // The keys sort as id, time, so the digest covers both in that order; sign is
                // added afterwards and is not part of its own input.
                bean.put("sign",ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));

                mNewsModel.getNoticeDetailTask(token, bean, new OnCommonListener() {
                    @Override
                    public void onSuccessListener(Object data) {
                        // Drops a reply that arrives after unbind.
                        if (mNewsView == null) return;
                        RestRsp<NoticeDetailResultBean> info = (RestRsp) data;
                        if (info != null){
                            mNewsView.onSuccess(info);
                        }else {
                            mNewsView.showVerifyFailed("获取数据失败");
                        }
                    }

                    @Override
                    public void onFailListener(Throwable e) {
                        if (mNewsView == null) return;
                        mNewsView.showVerifyFailed("获取失败，请查看网络");
                    }
                });
            }

        }

    }

}
