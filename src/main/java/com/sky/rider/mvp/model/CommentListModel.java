/*
 * Fetches the comment list asynchronously and passes the outcome to an OnCommonListener: the
 * parsed body on any HTTP reply, or the Throwable when the request cannot complete.
 */
package com.sky.rider.mvp.model;

import android.util.Log;

import com.google.gson.Gson;
import com.sky.rider.ApiServiceUtil;
import com.sky.rider.bean.CommentResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.common.OnCommonListener;

import java.util.ArrayList;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentListModel {

    public void getListTask(String token, TreeMap<String,String> bean, OnCommonListener commonListener){
        Call<RestRsp<ArrayList<CommentResultBean>>> listCall = ApiServiceUtil.getInstance().getmApi().getCommentList(token,bean);
        listCall.enqueue(new Callback<RestRsp<ArrayList<CommentResultBean>>>() {
            @Override
            public void onResponse(Call<RestRsp<ArrayList<CommentResultBean>>> call, Response<RestRsp<ArrayList<CommentResultBean>>> response) {
                // Retrofit calls onResponse for error statuses too; body() is then null, so the
                // listener must accept a null argument.
                RestRsp<ArrayList<CommentResultBean>> data = response.body();
                commonListener.onSuccessListener(data);
                // Logged after the listener runs; Gson serialises a null body as the text null.
                Log.i("CommentActivity", new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Call<RestRsp<ArrayList<CommentResultBean>>> call, Throwable t) {
                Log.i("CommentActivity", t.toString());
                commonListener.onFailListener(t);
            }
        });
    }

}
