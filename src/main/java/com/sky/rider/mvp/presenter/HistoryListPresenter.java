/*
 * Requests the rider's order history, one page at a time, with an optional keyword. The presenter
 * builds a signed parameter map from the bound view, sends it through OrderCompleteModel, and
 * hands the result or an error message back to the view. The view must be bound before
 * getOrderList runs, and replies that arrive after unbind are dropped.
 */
package com.sky.rider.mvp.presenter;

import android.util.Log;

import com.sky.rider.activity.HistoryListActivity;
import com.sky.rider.bean.OrderResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.common.OnCommonListener;
import com.sky.rider.mvp.model.OrderCompleteModel;
import com.sky.rider.mvp.view.HistoryListView;
import com.sky.rider.util.ToolUtil;

import java.util.ArrayList;
import java.util.TreeMap;

public class HistoryListPresenter {
    private HistoryListView mOrderView;
    private OrderCompleteModel mOrderModel = new OrderCompleteModel();

    public void bind(HistoryListActivity orderView) {
        mOrderView = orderView;
    }

    public void unbind() {
        mOrderView = null;
    }

    public void getOrderList() {
        String token = mOrderView.getToken();
        int page=mOrderView.getPage();
        // A page below 1 only shows the page-error message, and nothing is sent.
        if (page<1){
            mOrderView.showVerifyFailed("页码错误,请刷新");
        }else{
            String key=mOrderView.getKeyWord();
            TreeMap<String, String> bean = new TreeMap<>();
            // Every request uses the fixed status "4". The lat and lng entries are present but
            // empty, and they still become part of the signed string.
            bean.put("status","4");
            bean.put("lat","");
            bean.put("lng","");
            bean.put("keyword",key);
            bean.put("page", String.valueOf(page));
            bean.put("time", String.valueOf(ToolUtil.getCurrentSecond()));
            Log.d("骑手", "completeOrderList+加密前: " + ToolUtil.getUrlParamsByMap(bean));
            // The sign is added last, so it covers status, lat, lng, keyword, page and time but
            // not itself.
            bean.put("sign", ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));

            mOrderModel.getListTask(token, bean, new OnCommonListener() {
                @Override
                public void onSuccessListener(Object data) {
                    // This null check is what makes it safe for the activity to unbind while the
                    // request is still running.
                    if (mOrderView == null) return;
                    RestRsp<ArrayList<OrderResultBean>> info = (RestRsp<ArrayList<OrderResultBean>>) data;
                    if (info != null) {
                        mOrderView.onSuccess(info);
                    }else {
                        // Unlike the comment list, a null body here shows the same message path as
                        // a validation error.
                        mOrderView.showVerifyFailed("获取数据失败");
                    }
                }

                @Override
                public void onFailListener(Throwable t) {
                    if (mOrderView == null) return;
                    mOrderView.showVerifyFailed("获取失败，请查看网络");
                }
            });
        }
    }
}
