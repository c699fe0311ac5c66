/*
 * Issues the notice-state, profile-edit and image-upload requests. Each method enqueues a Retrofit
 * call from ApiServiceUtil and forwards the body to onSuccessListener or the Throwable to
 * onFailListener; nothing is kept between calls. The upload path differs in one respect. Before
 * passing the result on, it writes the caller's local source path into the returned image bean, so
 * the listener gets the server result and that path together.
 */
package com.sky.rider.mvp.model;

import android.util.Log;

import com.google.gson.Gson;
import com.sky.rider.ApiServiceUtil;
import com.sky.rider.bean.CountBean;
import com.sky.rider.bean.ImgResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.common.OnCommonListener;

import java.util.TreeMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifyRiderModel {

    public ModifyRiderModel() {
    }

    public void getStatusTask(String token, TreeMap<String,String> bean, OnCommonListener commonListener){
        // The token itself is not written to the log; only the request map is serialised.
        Log.i("公告状态######","token=***///////"+new Gson().toJson(bean));
        Call<RestRsp<CountBean>> statusCall = ApiServiceUtil.getInstance().getmApi().getNoticeState(token,bean);
        statusCall.enqueue(new Callback<RestRsp<CountBean>>() {
            @Override
            public void onResponse(Call<RestRsp<CountBean>> call, Response<RestRsp<CountBean>> response) {
                RestRsp<CountBean> data = response.body();
                commonListener.onSuccessListener(data);
                Log.i("ModifyRiderModel返回", new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Call<RestRsp<CountBean>> call, Throwable t) {
                Log.i("ModifyRiderModel返回", t.toString());
                commonListener.onFailListener(t);
            }
        });
    }

    public void ModifyTask(String token, TreeMap<String,String> bean, OnCommonListener commonListener){
        Log.i("修改######","token=***///////"+new Gson().toJson(bean));
        // Success delivers a RestRsp with no declared payload type.
        Call<RestRsp> modifyCall = ApiServiceUtil.getInstance().getmApi().editRiderInfo(token,bean);
        modifyCall.enqueue(new Callback<RestRsp>() {
            @Override
            public void onResponse(Call<RestRsp> call, Response<RestRsp> response) {
                RestRsp data = response.body();
                commonListener.onSuccessListener(data);
                Log.i("ModifyRiderModel返回", new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Call<RestRsp> call, Throwable t) {
                Log.i("ModifyRiderModel返回", t.toString());
                commonListener.onFailListener(t);
            }
        });
    }

    /**
     * src is never sent; only timeBody and the file part go to the server, and src is attached to
     * the result afterwards. Example: uploading a.jpg with src "a.jpg" yields an ImgResultBean
     * whose srcUrl is "a.jpg".
     */
    public void UploadImageTask(String src,RequestBody timeBody, MultipartBody.Part body, OnCommonListener commonListener){
        Call<RestRsp<ImgResultBean>> call = ApiServiceUtil.getInstance().getmApi().uploadImg(timeBody, body);
        call.enqueue(new Callback<RestRsp<ImgResultBean>>() {
            @Override
            public void onResponse(Call<RestRsp<ImgResultBean>> call, Response<RestRsp<ImgResultBean>> response) {
                RestRsp<ImgResultBean> result = response.body();
                // error responses carry no body
                if (result != null && result.getData() != null) {
                    result.getData().setSrcUrl(src);
                }
                // The listener is called even when result or its data is null, so it must check
                // both.
                commonListener.onSuccessListener(result);
                Log.i("PublishFindPlayer_图片", new Gson().toJson(result));
            }

            @Override
            public void onFailure(Call<RestRsp<ImgResultBean>> call, Throwable t) {
                Log.i("PublishFindPlayer_图片", t.toString());
                commonListener.onFailListener(t);
            }
        });
    }
}
