/*
 * Loads one page of completed orders for the attached activity. getOrderList reads the token and
 * page from the view and rejects pages below 1. It then sends a signed map with a fixed status to
 * OrderCompleteModel. A null reply and a network error are reported through two different view
 * methods, and replies after unbind are ignored.
 */
package com.sky.rider.mvp.presenter;

import android.util.Log;

import com.sky.rider.activity.CompleteOrderActivity;
import com.sky.rider.bean.OrderResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.common.OnCommonListener;
import com.sky.rider.mvp.model.OrderCompleteModel;
import com.sky.rider.mvp.view.OrderCompleteView;
import com.sky.rider.util.ToolUtil;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 查看已完成订单的P层
 */

public class OrderCompletePresenter {

    private OrderCompleteModel mOrderModel = new OrderCompleteModel();
    /**
     * Cleared by unbind; the callbacks test it because replies can arrive later.
     */
    private OrderCompleteView mOrderView;

    public void bind(CompleteOrderActivity orderView){
        mOrderView = orderView;
    }

    public void unbind(){
        mOrderView = null;
    }

    /**
     * 获取订单列表
     */
    public void getOrderList(){

        String token = mOrderView.getToken();

        // Pages count from 1: a page of 0 or less gets a refresh hint and no request, while 1 and
        // above are sent as is.
        int page = mOrderView.getPage();

        if (page < 1) {
            mOrderView.showVerifyFailed("页码错误,请刷新");
        }else {


            TreeMap<String,String> bean = new TreeMap<>();
            // Fixed at 4, so this presenter only ever asks for completed orders.
            bean.put("status", "4");    //1=待处理，2=待配送，3=配送中，4=已完成，-1=已取消
            // lat and lng are sent as empty strings; the keys still belong to the sorted string
            // that the sign covers.
            bean.put("lat", "");
            bean.put("lng", "");
            bean.put("page", String.valueOf(page));
            bean.put("time", String.valueOf(ToolUtil.getCurrentSecond()));
            Log.d("骑手","completeOrderList+加密前: "+ ToolUtil.getUrlParamsByMap(bean));
            // sign is computed over lat, lng, page, status and time in that key order, and then
            // added last.
            bean.put("sign",ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));
            mOrderModel.getListTask(token, bean, new OnCommonListener() {

                @Override
                public void onSuccessListener(Object data) {
                    if (mOrderView == null) return;
                    RestRsp<ArrayList<OrderResultBean>> info = (RestRsp) data;
                    if (info != null){
                        mOrderView.onSuccess(info);
                    }else {
                        // A null reply goes to onSuccessForDataError, a separate view callback,
                        // while network failures use showVerifyFailed.
                        mOrderView.onSuccessForDataError("获取数据失败");
                    }
                }

                @Override
                public void onFailListener(Throwable e) {
                    if (mOrderView == null) return;
                    mOrderView.showVerifyFailed("获取失败，请查看网络");
                }

            });


        }

    }

}
