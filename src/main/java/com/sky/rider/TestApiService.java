/*
 * Declares three Retrofit endpoints, for rider login, the order list and order detail, each a
 * form-encoded POST that returns the raw response body as a String. Every call sends time and sign
 * fields. The list and detail calls also send the session token as a header.
 */
package com.sky.rider;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Call<String> needs a converter that yields plain strings, and TestApiServiceUtil supplies one.
 * The orderInfo path starts with a slash, so Retrofit resolves it from the host root and not from
 * the base URL's path.
 */
public interface TestApiService {

    /**
     * 配送员登陆
     */
    @FormUrlEncoded
    @POST("api/rider/login")
    Call<String> loginTask(@Field("username")String name,
                             @Field("password")String password,
                             @Field("time")String time,
                             @Field("sign")String sign
                             );

    /**
     * 订单列表
     */
    @FormUrlEncoded
    @POST("api/rider/orderList")
    Call<String> getOrderList(@Header("token")String token,
                                  @Field("status")String status,
                                  @Field("lat")String lat,
                                  @Field("lng")String lng,
                                  @Field("page")String page,
                                  @Field("time")String time,
                                  @Field("sign")String sign);


    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("/api/rider/orderInfo")
    Call<String> getOrderDetail(@Header("token")String token,
                                  @Field("id")String id,
                                  @Field("time")String time,
                                  @Field("sign")String sign
    );
}
