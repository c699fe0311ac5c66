/*
 * Applies the same lazy singleton pattern as ApiServiceUtil, but builds the TestApiService proxy
 * against a second base URL. It uses the scalars converter, so responses come back as plain
 * Strings rather than Gson-parsed objects. getInstance() builds the client and proxy once, and
 * getmApi() returns the proxy.
 */
package com.sky.rider;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class TestApiServiceUtil {

    /**
     * volatile lets the unlocked read in getInstance() see a fully built instance.
     */
    private static volatile TestApiServiceUtil apiServiceUtil= null;

    private Retrofit retrofit;
    private TestApiService mApi;

    private TestApiServiceUtil() {
        if (retrofit == null) {
            // Retrofit needs a base URL that ends in a slash, and this one does. The relative
            // endpoint paths are added after it.
            retrofit = new Retrofit.Builder()
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .baseUrl("https://admin.rider-test.example/").build();
        }
        if (mApi==null){
            mApi = retrofit.create(TestApiService.class);
        }
    }

    /**
     * 传统写法
     */
    public static TestApiServiceUtil getInstance() {
        // Threads lock only while the instance is still null. The inner recheck keeps racing
        // threads from building two instances.
        if (apiServiceUtil == null) {
            synchronized (TestApiServiceUtil.class) {
                if (apiServiceUtil == null) {
                    synchronized(TestApiServiceUtil.class) {
                        apiServiceUtil = new TestApiServiceUtil();
                    }
                }
            }
        }
        return apiServiceUtil;
    }



    /**
     * Returns null if getInstance() has not run and no instance has been set.
     */
    public static TestApiServiceUtil getApiServiceUtil() {
        return apiServiceUtil;
    }

    /**
     * Replaces the instance that every later getInstance() call returns. Passing null makes the
     * next getInstance() build a new one.
     */
    public static void setApiServiceUtil(TestApiServiceUtil apiServiceUtil) {
        TestApiServiceUtil.apiServiceUtil = apiServiceUtil;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public void setRetrofit(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public TestApiService getmApi() {
        return mApi;
    }

    public void setmApi(TestApiService mApi) {
        this.mApi = mApi;
    }
}
