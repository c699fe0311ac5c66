/*
 * Loads the details of one order for the attached activity. getOrderDetail takes the token and
 * order id from the view, signs a map of id and time, and passes it to OrderDetailModel. The
 * listener sends a non-null reply to onDetailSuccess and turns anything else into a message. Once
 * unbind has cleared the view, replies are ignored.
 */
package com.sky.rider.mvp.presenter;

import android.util.Log;

import com.sky.rider.activity.OrderDetailActivity;
import com.sky.rider.bean.OrderDetailResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.common.OnCommonListener;
import com.sky.rider.mvp.model.OrderDetailModel;
import com.sky.rider.mvp.view.OrderDetailView;
import com.sky.rider.util.ToolUtil;

import java.util.TreeMap;

/**
 * 订单详细信息界面的P层
 *
 */

public class OrderDetailPresenter {

    private OrderDetailModel mDetailModel = new OrderDetailModel();
    private OrderDetailView mDetailView;

    public void bind(OrderDetailActivity detailView){
        mDetailView = detailView;
    }

    public void unbind(){
        mDetailView = null;
    }

    /**
     * 获取订单详细信息
     */
    public void getOrderDetail(){

        // The token and id come straight from the view and are sent without checks, so the view
        // must be bound first.
        String token = mDetailView.getToken();
        int id = mDetailView.getOrderId();

        TreeMap<String,String> bean = new TreeMap<>();
        bean.put("id", String.valueOf(id));
        bean.put("time", String.valueOf(ToolUtil.getCurrentSecond()));
        Log.d("骑手","handlerOrder+加密前: "+ ToolUtil.getUrlParamsByMap(bean));
        // The digest covers id and time in sorted key order; sign is added after it is computed.
        bean.put("sign",ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));

        mDetailModel.getDetailTask(token, bean, new OnCommonListener() {
            @Override
            public void onSuccessListener(Object data) {
                // Skips replies that arrive after unbind.
                if (mDetailView == null) return;
                RestRsp<OrderDetailResultBean> info = (RestRsp) data;
                if (info != null){
                    mDetailView.onDetailSuccess(info);
                }else {
                    mDetailView.showVerifyFailed("获取数据失败");
                }
            }

            @Override
            public void onFailListener(Throwable e) {
                if (mDetailView == null) return;
                mDetailView.showVerifyFailed("获取失败，请查看网络");
            }
        });

    }
}
