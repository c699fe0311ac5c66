/*
 * Fetches a single order's detail asynchronously and forwards the RestRsp or the failure to an
 * OnCommonListener.
 */
package com.sky.rider.mvp.model;

import android.util.Log;

import com.google.gson.Gson;
import com.sky.rider.ApiServiceUtil;
import com.sky.rider.bean.OrderDetailResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.common.OnCommonListener;

import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailModel {

    public void getDetailTask(String token, TreeMap<String,String> bean, OnCommonListener commonListener){
        // The token and request map pass through unchanged; despite the variable name, this call
        // returns one detail bean, not a list.
        Call<RestRsp<OrderDetailResultBean>> listCall = ApiServiceUtil.getInstance().getmApi().getOrderDetail(token,bean);
        listCall.enqueue(new Callback<RestRsp<OrderDetailResultBean>>() {
            @Override
            public void onResponse(Call<RestRsp<OrderDetailResultBean>> call, Response<RestRsp<OrderDetailResultBean>> response) {
                // For error statuses body() is null, and the listener receives null.
                RestRsp<OrderDetailResultBean> data = response.body();
                commonListener.onSuccessListener(data);
                Log.i("OrderDetailActivity", new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Call<RestRsp<OrderDetailResultBean>> call, Throwable t) {
                Log.i("OrderDetailActivity", t.toString());
                commonListener.onFailListener(t);
            }
        });
    }

}
