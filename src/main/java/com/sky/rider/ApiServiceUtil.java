/*
 * Holds one shared Retrofit client, which parses responses with Gson, and the ApiService proxy
 * built from it, and hands both out through a lazily built singleton. Callers call getInstance()
 * and then getmApi() to make requests. The static and instance setters can later replace the
 * shared instance, the client or the proxy.
 */
package com.sky.rider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceUtil {

    /**
     * volatile means a thread that reads a non-null reference outside the lock also sees the
     * fields the constructor set.
     */
    private static volatile ApiServiceUtil apiServiceUtil= null;

    private Retrofit retrofit;
    private ApiService mApi;

    private ApiServiceUtil() {
        // On a fresh instance both null checks always pass. The client must exist before create()
        // can build the proxy from it.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("https://api.rider.example").build();
        }
        if (mApi==null){
            mApi = retrofit.create(ApiService.class);
        }
    }

    /**
     * 传统写法
     */
    public static ApiServiceUtil getInstance() {
        // The unlocked check skips locking once the instance exists. The recheck inside the lock
        // stops two racing threads from each building an instance.
        if (apiServiceUtil == null) {
            synchronized (ApiServiceUtil.class) {
                if (apiServiceUtil == null) {
                    synchronized(ApiServiceUtil.class) {
                        apiServiceUtil = new ApiServiceUtil();
                    }
                }
            }
        }
        return apiServiceUtil;
    }



    /**
     * Unlike getInstance(), this returns null until an instance has been built or set.
     */
    public static ApiServiceUtil getApiServiceUtil() {
        return apiServiceUtil;
    }

    public static void setApiServiceUtil(ApiServiceUtil apiServiceUtil) {
        ApiServiceUtil.apiServiceUtil = apiServiceUtil;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public void setRetrofit(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public ApiService getmApi() {
        return mApi;
    }

    public void setmApi(ApiService mApi) {
        this.mApi = mApi;
    }
}
