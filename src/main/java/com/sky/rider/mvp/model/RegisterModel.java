/*
 * Sends the registration screen's three network requests: an SMS verification code, an image
 * upload and the final account creation. Each method takes a parameter map or multipart parts that
 * the caller has already built, makes a Retrofit call through the shared API from ApiServiceUtil,
 * and enqueues it so the method returns at once. The result comes back later through the
 * OnCommonListener it was given: the response body goes to onSuccessListener and the throwable
 * goes to onFailListener. The class keeps no state between calls.
 */
package com.sky.rider.mvp.model;

import android.util.Log;

import com.google.gson.Gson;
import com.sky.rider.ApiServiceUtil;
import com.sky.rider.bean.BaseBean;
import com.sky.rider.bean.ImgResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.common.OnCommonListener;

import java.util.TreeMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterModel {
    /**
     * 获取验证短信
     * */
    public void getVerificationCode(TreeMap<String,String> bean, final OnCommonListener commonListener){
        // The map is passed to sendSms as it is, so the caller must already have added any time
        // and sign entries.
        final Call<BaseBean> call= ApiServiceUtil.getInstance().getmApi().sendSms(bean);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Retrofit gives a null body for a non-2xx HTTP status, but onResponse still runs,
                // so the listener's success path can receive null.
                BaseBean body=response.body();
                Log.i("RegisterActivity获取验证码", new Gson().toJson(body));
                commonListener.onSuccessListener(body);
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Log.i("RegisterActivity",t.toString());
                commonListener.onFailListener(t);
            }
        });
    }

    /**
     * 上传图片
     * */
    public void UploadImageTask(final String src, RequestBody timeBody, MultipartBody.Part body, final OnCommonListener commonListener){
        Call<RestRsp<ImgResultBean>> call= ApiServiceUtil.getInstance()
                .getmApi().uploadImg(timeBody,body);
        call.enqueue(new Callback<RestRsp<ImgResultBean>>() {
            @Override
            public void onResponse(Call<RestRsp<ImgResultBean>> call, Response<RestRsp<ImgResultBean>> response) {
                RestRsp<ImgResultBean> result =response.body();
                if (result != null && result.getData() != null) {
                    // The caller's local source path is written onto the returned data so the
                    // listener can match the upload result to the image it came from; this step is
                    // skipped when the body or its data is null.
                    result.getData().setSrcUrl(src);
                }
                // Runs even when result is null, so listeners must check for null themselves.
                commonListener.onSuccessListener(result);
                Log.i("PublishFindPlayer_图片",new Gson().toJson(result));
            }

            @Override
            public void onFailure(Call<RestRsp<ImgResultBean>> call, Throwable t) {
                Log.i("PublishFindPlayer_图片",t.toString());
                commonListener.onFailListener(t);
            }
        });
    }

    /**
     * Only the parameter names are logged before sending, so the password and the other values
     * stay out of the log.
     */
    public void register(TreeMap<String,String> bean, final OnCommonListener commonListener){
        Log.i("RegisterActivity", bean.keySet().toString());
        Call<RestRsp> registerCall= ApiServiceUtil.getInstance().getmApi().join(bean);
        registerCall.enqueue(new Callback<RestRsp>() {
            @Override
            public void onResponse(Call<RestRsp> call, Response<RestRsp> response) {
                RestRsp body=response.body();
                // As with the SMS call, an HTTP error status reaches this line with a null body
                // rather than reaching onFailure.
                commonListener.onSuccessListener(body);
                Log.i("RegisterActivity",new Gson().toJson(body));
            }

            @Override
            public void onFailure(Call<RestRsp> call, Throwable t) {
                Log.i("RegisterActivity",t.toString());
                commonListener.onFailListener(t);
            }
        });
    }
}
