/*
 * Wraps the account-info, cash and cash-list requests. Each task method builds a Retrofit call
 * through the shared ApiServiceUtil instance with the token and request map, enqueues it, and
 * reports back through the OnCommonListener it was given. That is onSuccessListener with the
 * response body, which is null for error statuses, or onFailListener with the Throwable when no
 * response arrives. Instances hold no state, so one model can run several requests at once.
 */
package com.sky.rider.mvp.model;

import android.util.Log;

import com.google.gson.Gson;
import com.sky.rider.ApiServiceUtil;
import com.sky.rider.bean.AccountInfoResultBean;
import com.sky.rider.bean.BaseBean;
import com.sky.rider.bean.CashResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.common.OnCommonListener;

import java.util.ArrayList;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InComeModel {

    public InComeModel() {
    }

    /**
     * The listener parameter is untyped, so the caller must cast what it receives to
     * RestRsp<AccountInfoResultBean>.
     */
    public void getAccountInfoTask(String token, TreeMap<String,String> bean, OnCommonListener commonListener){
        Call<RestRsp<AccountInfoResultBean>> accountCall = ApiServiceUtil.getInstance().getmApi().getAccountInfo(token,bean);
        accountCall.enqueue(new Callback<RestRsp<AccountInfoResultBean>>() {
            @Override
            public void onResponse(Call<RestRsp<AccountInfoResultBean>> call, Response<RestRsp<AccountInfoResultBean>> response) {
                RestRsp<AccountInfoResultBean> data = response.body();
                commonListener.onSuccessListener(data);
                // Logging happens after the listener, so an exception thrown by the listener skips
                // this log line.
                Log.i("InComeActivity", new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Call<RestRsp<AccountInfoResultBean>> call, Throwable t) {
                Log.i("InComeActivity", t.toString());
                commonListener.onFailListener(t);
            }
        });
    }

    /**
     * The reply here is a plain BaseBean rather than a RestRsp, so success delivers a BaseBean.
     */
    public void handlerCashTask(String token, TreeMap<String,String> bean, OnCommonListener commonListener){
        Call<BaseBean> listCall = ApiServiceUtil.getInstance().getmApi().handlerCash(token,bean);
        listCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                BaseBean data = response.body();
                commonListener.onSuccessListener(data);
                Log.i("InComeActivity", new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Log.i("InComeActivity", t.toString());
                commonListener.onFailListener(t);
            }
        });
    }

    /**
     * Success delivers a RestRsp holding an ArrayList of CashResultBean, in the order the server
     * sent them.
     */
    public void getCashListTask(String token, TreeMap<String,String> bean, OnCommonListener commonListener){
        Call<RestRsp<ArrayList<CashResultBean>>> cashCall = ApiServiceUtil.getInstance().getmApi().getCashList(token,bean);
        cashCall.enqueue(new Callback<RestRsp<ArrayList<CashResultBean>>>() {
            @Override
            public void onResponse(Call<RestRsp<ArrayList<CashResultBean>>> call, Response<RestRsp<ArrayList<CashResultBean>>> response) {
                RestRsp<ArrayList<CashResultBean>> data = response.body();
                commonListener.onSuccessListener(data);
                Log.i("InComeActivity", new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Call<RestRsp<ArrayList<CashResultBean>>> call, Throwable t) {
                Log.i("InComeActivity", t.toString());
                commonListener.onFailListener(t);
            }
        });
    }

    public void ModifyTask(){

    }
}
