/*
 * Loads one notice's detail asynchronously and passes the body or the failure to an
 * OnCommonListener.
 */
package com.sky.rider.mvp.model;

import android.util.Log;

import com.google.gson.Gson;
import com.sky.rider.ApiServiceUtil;
import com.sky.rider.bean.NoticeDetailResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.common.OnCommonListener;

import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsDetailModel {

    public NewsDetailModel() {
    }

    public void getNoticeDetailTask(String token, TreeMap<String,String> bean, OnCommonListener commonListener){
        // The token and request map go to getNoticeDetail as given; the model adds no parameters.
        Call<RestRsp<NoticeDetailResultBean>> noticeCall = ApiServiceUtil.getInstance().getmApi().getNoticeDetail(token,bean);
        noticeCall.enqueue(new Callback<RestRsp<NoticeDetailResultBean>>() {
            @Override
            public void onResponse(Call<RestRsp<NoticeDetailResultBean>> call, Response<RestRsp<NoticeDetailResultBean>> response) {
                // On an error status body() is null, and that null is what the listener receives.
                RestRsp<NoticeDetailResultBean> data = response.body();
                commonListener.onSuccessListener(data);
                // Gson writes a null body as the text null.
                Log.i("InComeActivity", new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Call<RestRsp<NoticeDetailResultBean>> call, Throwable t) {
                Log.i("InComeActivity", t.toString());
                commonListener.onFailListener(t);
            }
        });
    }

}
