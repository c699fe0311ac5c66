/*
 * Loads the notice list for the attached view. After checking that the view's token is not empty,
 * getNewsList builds a signed map holding only the time and passes it to NewsListModel. A non-null
 * reply goes to onSuccess. A null reply or a network error becomes a message, unless unbind has
 * already cleared the view.
 */
package com.sky.rider.mvp.presenter;

import android.util.Log;

import com.sky.rider.activity.NewsActivity;
import com.sky.rider.bean.NoticeResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.common.OnCommonListener;
import com.sky.rider.mvp.model.NewsListModel;
import com.sky.rider.mvp.view.NewsListView;
import com.sky.rider.util.GeneralUtils;
import com.sky.rider.util.ToolUtil;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 公告信息列表界面P层
 *
 */

public class NewsListPresenter {

    private NewsListModel mNewsModel = new NewsListModel();
    private NewsListView mNewsView;

    public void bind(NewsActivity newsView){
        mNewsView = newsView;
    }

    public void unbind(){
        mNewsView = null;
    }

    /**
     * 获取公告列表
     */
    public void getNewsList(){

        String token = mNewsView.getToken();

        if (GeneralUtils.isEmpty(token)){
            mNewsView.showVerifyFailed("请求错误");
        }else {

            // The time is the only field besides sign, so the signed string holds just the current
            // second.
            TreeMap<String,String> bean = new TreeMap<>();
            bean.put("time", String.valueOf(ToolUtil.getCurrentSecond()));
            Log.d("骑手","newsList+加密前: "+ ToolUtil.getUrlParamsByMap(bean));
            bean.put("sign",ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));

            mNewsModel.getNoticeTask(token, bean, new OnCommonListener() {
                @Override
                public void onSuccessListener(Object data) {
                    // Replies that arrive after unbind are dropped instead of reaching a null
                    // view.
                    if (mNewsView == null) return;
                    RestRsp<ArrayList<NoticeResultBean>> info = (RestRsp) data;
                    // A null reply counts as failed data rather than an empty list.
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
