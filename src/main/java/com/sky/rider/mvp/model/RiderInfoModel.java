/*
 * Fetches and edits the rider's profile. Both methods pass the token as a separate argument
 * alongside a signed parameter map, enqueue the Retrofit call, and report back through the given
 * OnCommonListener. A failure at the network level goes to onFailListener, and any HTTP response
 * goes to onSuccessListener with the response body, which may be null.
 */
package com.sky.rider.mvp.model;

import android.util.Log;

import com.google.gson.Gson;
import com.sky.rider.ApiServiceUtil;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.bean.RiderInfoResultBean;
import com.sky.rider.mvp.common.OnCommonListener;

import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RiderInfoModel {
    public void getInfoTask(String token, TreeMap<String,String> bean, final OnCommonListener commonListener){
        Call<RestRsp<RiderInfoResultBean>> infoCall= ApiServiceUtil.getInstance().getmApi().getRiderInfo(token,bean);
        infoCall.enqueue(new Callback<RestRsp<RiderInfoResultBean>>() {
            @Override
            public void onResponse(Call<RestRsp<RiderInfoResultBean>> call, Response<RestRsp<RiderInfoResultBean>> response) {
                // The body is forwarded without a check, so a non-2xx reply arrives at the
                // listener as a null success.
                commonListener.onSuccessListener(response.body());
                Log.i("RiderInfoActivity",new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Call<RestRsp<RiderInfoResultBean>> call, Throwable t) {
                Log.i("RiderInfoActivity",t.toString());
                commonListener.onFailListener(t);
            }
        });
    }

    public void ModifyTask(String token, TreeMap<String,String> bean, final OnCommonListener commonListener){
        // The whole map, values included, is logged before the request is sent.
        Log.i("修改######",new Gson().toJson(bean));
        Call<RestRsp> modifyCall= ApiServiceUtil.getInstance().getmApi().editRiderInfo(token,bean);
        modifyCall.enqueue(new Callback<RestRsp>() {
            @Override
            public void onResponse(Call<RestRsp> call, Response<RestRsp> response) {
                RestRsp body=response.body();
                // As in getInfoTask, the listener has to handle a null body.
                commonListener.onSuccessListener(body);
                Log.i("RiderInfoModel返回",new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Call<RestRsp> call, Throwable t) {
                Log.i("RiderInfoModel返回",t.toString());
                commonListener.onFailListener(t);
            }
        });
    }
}
