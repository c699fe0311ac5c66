/*
 * Loads the notice list asynchronously. The listener gets a RestRsp wrapping an ArrayList of
 * NoticeResultBean, or the Throwable when the call fails.
 */
package com.sky.rider.mvp.model;

import android.util.Log;

import com.google.gson.Gson;
import com.sky.rider.ApiServiceUtil;
import com.sky.rider.bean.NoticeResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.common.OnCommonListener;

import java.util.ArrayList;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsListModel {

    public NewsListModel() {
    }

    public void getNoticeTask(String token, TreeMap<String,String> bean, OnCommonListener commonListener){
        // No paging or filtering is added here; whatever the caller puts in the map is sent with
        // the token.
        Call<RestRsp<ArrayList<NoticeResultBean>>> noticeCall = ApiServiceUtil.getInstance().getmApi().getNoticeList(token,bean);
        noticeCall.enqueue(new Callback<RestRsp<ArrayList<NoticeResultBean>>>() {
            @Override
            public void onResponse(Call<RestRsp<ArrayList<NoticeResultBean>>> call, Response<RestRsp<ArrayList<NoticeResultBean>>> response) {
                // onResponse also runs for error statuses, when body() is null; the null is
                // forwarded unchanged.
                RestRsp<ArrayList<NoticeResultBean>> data = response.body();
                commonListener.onSuccessListener(data);
                Log.i("InComeActivity", new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Call<RestRsp<ArrayList<NoticeResultBean>>> call, Throwable t) {
                // Failure is logged before the listener is told, the reverse of the success path.
                Log.i("InComeActivity", t.toString());
                commonListener.onFailListener(t);
            }
        });
    }

}
