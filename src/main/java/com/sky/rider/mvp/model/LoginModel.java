/*
 * Sends the login request and reports the result to an OnCommonListener: the response body on any
 * HTTP reply, or the Throwable on failure.
 */
package com.sky.rider.mvp.model;

import android.util.Log;

import com.google.gson.Gson;
import com.sky.rider.ApiServiceUtil;
import com.sky.rider.bean.LoginResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.common.OnCommonListener;

import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginModel {

    public LoginModel() {
    }

    public void loginTask(TreeMap<String,String> bean,OnCommonListener commonListener){
        // Unlike the other requests, login takes no token; only the request map is sent.
        Call<RestRsp<LoginResultBean>> loginCall = ApiServiceUtil.getInstance().getmApi().loginTask(bean);
        loginCall.enqueue(new Callback<RestRsp<LoginResultBean>>() {
            @Override
            public void onResponse(Call<RestRsp<LoginResultBean>> call, Response<RestRsp<LoginResultBean>> response) {
                // For an error status body() is null, and the listener receives that null.
                RestRsp<LoginResultBean> data = response.body();
                commonListener.onSuccessListener(data);
                Log.i("LoginActivity", new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Call<RestRsp<LoginResultBean>> call, Throwable t) {
                Log.i("LoginActivity", t.toString());
                commonListener.onFailListener(t);
            }
        });
    }

}
