/*
 * Fetches an order list through getOrderList, the same endpoint OrderListModel uses. It returns
 * the body or the Throwable through an OnCommonListener.
 */
package com.sky.rider.mvp.model;

import android.util.Log;

import com.google.gson.Gson;
import com.sky.rider.ApiServiceUtil;
import com.sky.rider.bean.OrderResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.common.OnCommonListener;

import java.util.ArrayList;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderCompleteModel {

    public void getListTask(String token, TreeMap<String,String> bean, OnCommonListener commonListener){
        // Because the endpoint is shared, which orders come back depends only on the request map.
        Call<RestRsp<ArrayList<OrderResultBean>>> listCall = ApiServiceUtil.getInstance().getmApi().getOrderList(token,bean);
        listCall.enqueue(new Callback<RestRsp<ArrayList<OrderResultBean>>>() {
            @Override
            public void onResponse(Call<RestRsp<ArrayList<OrderResultBean>>> call, Response<RestRsp<ArrayList<OrderResultBean>>> response) {
                // A null body, as on an error status, is passed to the listener as is.
                RestRsp<ArrayList<OrderResultBean>> data = response.body();
                commonListener.onSuccessListener(data);
                Log.i("OrderCompleteActivity", new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Call<RestRsp<ArrayList<OrderResultBean>>> call, Throwable t) {
                Log.i("OrderCompleteActivity", t.toString());
                commonListener.onFailListener(t);
            }
        });
    }

}
