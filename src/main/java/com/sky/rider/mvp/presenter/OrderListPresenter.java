/*
 * Serves both the waiting-order list and the to-be-delivered list through one OrderListView field.
 * Either bind overload stores into that field, so the last bind wins. getOrderList loads the first
 * page of orders with a given status near the rider's position. handlerOrder acts on one order and
 * reports back with the row's position. Both methods sign their parameter maps the same way and
 * drop replies once unbind has cleared the view.
 */
package com.sky.rider.mvp.presenter;

import android.util.Log;

import com.sky.rider.bean.BaseBean;
import com.sky.rider.bean.OrderResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.fragment.ToBeDeliveredFragment;
import com.sky.rider.fragment.WaitingOrderFragment;
import com.sky.rider.mvp.common.OnCommonListener;
import com.sky.rider.mvp.model.OrderListModel;
import com.sky.rider.mvp.view.OrderListView;
import com.sky.rider.util.GeneralUtils;
import com.sky.rider.util.ToolUtil;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 从待接单页面，待取货页面这两处列表的P层
 *
 */

public class OrderListPresenter {

    private OrderListModel mOrderModel = new OrderListModel();
    /**
     * Holds whichever fragment was bound last; set to null by unbind.
     */
    private OrderListView mOrderView;

    public void bind(WaitingOrderFragment orderView){
        mOrderView = orderView;
    }

    public void bind(ToBeDeliveredFragment deliveredView){
        mOrderView = deliveredView;
    }

    public void unbind(){
        mOrderView = null;
    }

    /**
     * 获取订单列表
     */
    public void getOrderList(int state){
        // A list asks for its orders a second after the pull, when its view may already be gone.
        if (mOrderView == null) return;

        String token = mOrderView.getToken();

        String lat = mOrderView.getLat();
        String lng = mOrderView.getLng();



        // The position is rejected if either string is empty, or if both parse to 0; lat "0" with
        // lng "116.3" still passes. Because || short-circuits, an empty string is never parsed.
        if (GeneralUtils.isEmpty(lat) || GeneralUtils.isEmpty(lng) || (Double.valueOf(lat) == 0 && Double.valueOf(lng) == 0)) {
            mOrderView.showVerifyFailed("定位失败，请重新刷新定位或查看设置页定位权限");
        }else {
            TreeMap<String,String> bean = new TreeMap<>();
            // state is passed through as the status filter; the comment lists the values the
            // server uses.
            bean.put("status", String.valueOf(state));    //1=待处理，2=待配送，3=配送中，4=已完成，5拒单，-1=已取消
            bean.put("lat", lat);
            bean.put("lng", lng);
            // This method always asks for the first page.
            bean.put("page", "1");
            bean.put("time", String.valueOf(ToolUtil.getCurrentSecond()));
            Log.d("骑手","orderList+加密前: "+ ToolUtil.getUrlParamsByMap(bean));
            bean.put("sign",ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));
            mOrderModel.getListTask(token, bean, new OnCommonListener() {

                @Override
                public void onSuccessListener(Object data) {
                    if (mOrderView == null) return;
                    RestRsp<ArrayList<OrderResultBean>> info = (RestRsp) data;

                    if (info != null){
                        mOrderView.onSuccess(info);
                    }else {
                        mOrderView.showVerifyFailed("获取数据失败");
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

    /**
     * 订单处理
     */
    public void handlerOrder(int type, final int position, int id){

        // Unlike getOrderList, this method has no null guard, so it needs a bound view when
        // called.
        String token = mOrderView.getToken();

        TreeMap<String,String> bean = new TreeMap<>();
        // Only id and time are signed; the action type is not part of the map.
        bean.put("id", String.valueOf(id));
        bean.put("time", String.valueOf(ToolUtil.getCurrentSecond()));
        Log.d("骑手","handlerOrder+加密前: "+ ToolUtil.getUrlParamsByMap(bean));
        bean.put("sign",ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));

        // type goes to the model separately, so the model decides the action. position is never
        // sent and is only captured for the callback.
        mOrderModel.handlerTask(token, type, bean, new OnCommonListener() {
            @Override
            public void onSuccessListener(Object data) {
                if (mOrderView == null) return;
                BaseBean info = (BaseBean) data;
                if (info != null){
                    // position lets the view update the row that was acted on.
                    mOrderView.onHandlerSuccess(position, info);
                }else {
                    // Failures of an action go to showHandlerFailed, kept apart from the
                    // list-loading messages.
                    mOrderView.showHandlerFailed("处理失败");
                }
            }

            @Override
            public void onFailListener(Throwable e) {
                if (mOrderView == null) return;
                mOrderView.showHandlerFailed("操作失败，请查看网络");
            }

        });

    }
}
