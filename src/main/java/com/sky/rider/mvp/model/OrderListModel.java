/*
 * Runs the requests behind the order list: fetching orders, posting one of four order actions,
 * checking whether an order can be changed, and submitting that change. Every method enqueues a
 * Retrofit call from the shared ApiServiceUtil. It forwards the response body, null on error
 * statuses, to onSuccessListener, or the Throwable to onFailListener. The class keeps no state, so
 * nothing ties one call to the next; any required order between checking and changing is up to the
 * caller.
 */
package com.sky.rider.mvp.model;

import android.util.Log;

import com.google.gson.Gson;
import com.sky.rider.ApiServiceUtil;
import com.sky.rider.bean.BaseBean;
import com.sky.rider.bean.ChangeOrderBean;
import com.sky.rider.bean.OrderResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.common.OnCommonListener;

import java.util.ArrayList;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderListModel {

    /**
     * Unlike the other tasks, this one logs nothing on success or failure.
     */
    public void getListTask(String token, TreeMap<String,String> bean, OnCommonListener commonListener){
        Call<RestRsp<ArrayList<OrderResultBean>>> listCall = ApiServiceUtil.getInstance().getmApi().getOrderList(token,bean);
        listCall.enqueue(new Callback<RestRsp<ArrayList<OrderResultBean>>>() {
            @Override
            public void onResponse(Call<RestRsp<ArrayList<OrderResultBean>>> call, Response<RestRsp<ArrayList<OrderResultBean>>> response) {
                RestRsp<ArrayList<OrderResultBean>> data = response.body();
                commonListener.onSuccessListener(data);
            }

            @Override
            public void onFailure(Call<RestRsp<ArrayList<OrderResultBean>>> call, Throwable t) {
                commonListener.onFailListener(t);
            }
        });
    }

    /**
     * type picks the endpoint: 1 assignOrder, 2 startDelivery, 3 completeDelivery, 4 setAbnormal.
     * Callers must pass one of these four, because listCall otherwise stays null and enqueue
     * throws a NullPointerException. Example: type 3 sends the map to completeDelivery and
     * delivers a BaseBean.
     */
    public void handlerTask(String token, int type, TreeMap<String,String> bean, OnCommonListener commonListener){
        Call<BaseBean> listCall = null;
        switch (type){
            case 1:
                listCall = ApiServiceUtil.getInstance().getmApi().assignOrder(token,bean);
                break;
            case 2:
                listCall = ApiServiceUtil.getInstance().getmApi().startDelivery(token,bean);
                break;
            case 3:
                listCall = ApiServiceUtil.getInstance().getmApi().completeDelivery(token,bean);
                break;
            case 4:
                listCall = ApiServiceUtil.getInstance().getmApi().setAbnormal(token,bean);
                break;
        }
        // All four endpoints share the BaseBean reply, so one callback serves them.
        listCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                BaseBean data = response.body();
                commonListener.onSuccessListener(data);
                Log.i("WaitingDeliveryFragment", new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Log.i("WaitingDeliveryFragment", t.toString());
                commonListener.onFailListener(t);
            }
        });
    }
    /**
     * Asks getIsCanChangeOrder about the order described in the map; success delivers a RestRsp
     * wrapping a ChangeOrderBean.
     */
    public void handlerSearchTask(String token, TreeMap<String,String> bean, OnCommonListener commonListener){
        Call<RestRsp<ChangeOrderBean>> listCall = ApiServiceUtil.getInstance().getmApi().getIsCanChangeOrder(token,bean);
        listCall.enqueue(new Callback<RestRsp<ChangeOrderBean>>() {
            @Override
            public void onResponse(Call<RestRsp<ChangeOrderBean>> call, Response<RestRsp<ChangeOrderBean>> response) {
                RestRsp<ChangeOrderBean> data = response.body();
                commonListener.onSuccessListener(data);
                Log.i("WaitingOrderFragment", new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Call<RestRsp<ChangeOrderBean>> call, Throwable t) {
                Log.i("WaitingOrderFragment", t.toString());
                commonListener.onFailListener(t);
            }
        });
    }

    /**
     * Sends the change to handlerChangeOrder, which replies with a bare BaseBean. The model does
     * not check that handlerSearchTask ran first.
     */
    public void handlerChangeOrderTask(String token, TreeMap<String,String> bean, OnCommonListener commonListener){
        Call<BaseBean> listCall = ApiServiceUtil.getInstance().getmApi().handlerChangeOrder(token,bean);
        listCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                BaseBean data = response.body();
                commonListener.onSuccessListener(data);
                Log.i("WaitingDeliveryFragment", new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Log.i("WaitingDeliveryFragment", t.toString());
                commonListener.onFailListener(t);
            }
        });
    }

}
