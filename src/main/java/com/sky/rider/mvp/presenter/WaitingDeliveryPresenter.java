/*
 * Loads the rider's order list for a given status and sends order actions (handle, search for a
 * swap partner, swap) for the bound list view. Every request builds a sorted TreeMap, adds the
 * current second, signs it and passes the token and map to OrderListModel; listeners ignore
 * results once the view is unbound. getOrderList checks for a bound view itself, while the three
 * action methods read the view directly and need it bound.
 */
package com.sky.rider.mvp.presenter;

import android.util.Log;

import com.sky.rider.bean.BaseBean;
import com.sky.rider.bean.ChangeOrderBean;
import com.sky.rider.bean.OrderResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.fragment.WaitingDeliveryFragment;
import com.sky.rider.mvp.common.OnCommonListener;
import com.sky.rider.mvp.model.OrderListModel;
import com.sky.rider.mvp.view.WaitingDeliveryListView;
import com.sky.rider.util.GeneralUtils;
import com.sky.rider.util.ToolUtil;

import java.util.ArrayList;
import java.util.TreeMap;

public class WaitingDeliveryPresenter {
    private OrderListModel mOrderModel = new OrderListModel();
    private WaitingDeliveryListView mOrderView ;

    public void bind(WaitingDeliveryFragment deliveryView){
        this.mOrderView = deliveryView;
    }

    public void unbind(){
        this.mOrderView = null;
    }

    /**
     * 获取骑手订单列表数据
     */
    public void getOrderList(final int state){
        // A list asks for its orders a second after the pull, when its view may already be gone.
        if (mOrderView == null) return;
        String token = mOrderView.getToken();
        String lat = mOrderView.getLat();
        String lng = mOrderView.getLng();

        // Location counts as missing if either coordinate is empty or both parse to zero; lat "0"
        // with lng "0" fails, while lat "0" with lng "121.4" passes.
        if (GeneralUtils.isEmpty(lat)||GeneralUtils.isEmpty(lng)||(Double.valueOf(lat)==0&&Double.valueOf(lng)==0)){
            mOrderView.showVerifyFailed("定位失败，请重新刷新定位或查看设置页定位权限");
        }else {
            TreeMap<String,String> bean = new TreeMap<>();
            bean.put("status", String.valueOf(state));
            bean.put("lat",lat);
            bean.put("lng",lng);
            // Only the first page is ever requested.
            bean.put("page","1");
            bean.put("time",String.valueOf(ToolUtil.getCurrentSecond()));
            Log.d("骑手","orderList+加密前: "+ ToolUtil.getUrlParamsByMap(bean));
            // Signed keys in TreeMap order: lat, lng, page, status, time.
            bean.put("sign", ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));
            mOrderModel.getListTask(token, bean, new OnCommonListener() {
                @Override
                public void onSuccessListener(Object obj) {
                    if (mOrderView == null) return;
                    @SuppressWarnings("unchecked")
                    RestRsp<ArrayList<OrderResultBean>> result = (RestRsp<ArrayList<OrderResultBean>>) obj;
                    if (result!=null){
                        mOrderView.onSuccess(result);
                    }else {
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


    /**
     * 骑手处理订单
     */
    public void handlerOrder(final int type,final int position,final int id){
        final String token = mOrderView.getToken();
        TreeMap<String,String> bean = new TreeMap<>();
        bean.put("id",String.valueOf(id));
        bean.put("time",String.valueOf(ToolUtil.getCurrentSecond()));
        Log.d("骑手","handlerOrder+加密前: "+ ToolUtil.getUrlParamsByMap(bean));
        bean.put("sign", ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));
        mOrderModel.handlerTask(token, type, bean, new OnCommonListener() {
            @Override
            public void onSuccessListener(Object obj) {
                if (mOrderView == null) return;
                BaseBean info = (BaseBean) obj;
                if (info!=null){
                    // Success reports action code 1, while handlerChangeOrder reports 2, so the
                    // view's onHandlerSuccess can tell which action finished; position is passed
                    // back so the view can update that row.
                    mOrderView.onHandlerSuccess(1,position,info);
                }else {
                    // Action failures go through showHandlerFailed, separate from the list's
                    // showVerifyFailed path.
                    mOrderView.showHandlerFailed("处理失败");
                }
            }

            @Override
            public void onFailListener(Throwable t) {
                if (mOrderView == null) return;
                mOrderView.showHandlerFailed("操作失败，请查看网络");
            }
        });
    }

    /**
     * 搜索换单对象
     */
    public void handlerSearchOrder(final int position,final int id){
        final String token = mOrderView.getToken();
        TreeMap<String,String> bean = new TreeMap<>();
        bean.put("id",String.valueOf(id));
        bean.put("time",String.valueOf(ToolUtil.getCurrentSecond()));
        Log.d("骑手","handlerOrder+加密前: "+ ToolUtil.getUrlParamsByMap(bean));
        bean.put("sign", ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));
        mOrderModel.handlerSearchTask(token, bean, new OnCommonListener() {
            @Override
            public void onSuccessListener(Object obj) {
                if (mOrderView == null) return;
                RestRsp<ChangeOrderBean> info = (RestRsp<ChangeOrderBean>) obj;
                if (info!=null){
                    // Both position and id are handed back with the result so the view knows which
                    // order the search was for.
                    mOrderView.onSearchChangeOrder(position,id,info);
                }else {
                    mOrderView.showHandlerFailed("处理失败");
                }
            }

            @Override
            public void onFailListener(Throwable t) {
                if (mOrderView == null) return;
                mOrderView.showHandlerFailed("操作失败，请查看网络");
            }
        });
    }

    /**
     * 换单
     */
    public void handlerChangeOrder(final int position,final int id){
        final String token = mOrderView.getToken();
        TreeMap<String,String> bean = new TreeMap<>();
        bean.put("id",String.valueOf(id));
        bean.put("time",String.valueOf(ToolUtil.getCurrentSecond()));
        Log.d("骑手","handlerOrder+加密前: "+ ToolUtil.getUrlParamsByMap(bean));
        bean.put("sign", ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));
        mOrderModel.handlerChangeOrderTask(token, bean, new OnCommonListener() {
            @Override
            public void onSuccessListener(Object obj) {
                if (mOrderView == null) return;
                BaseBean info = (BaseBean) obj;
                if (info!=null){
                    mOrderView.onHandlerSuccess(2,position,info);
                }else {
                    mOrderView.showHandlerFailed("处理失败");
                }
            }

            @Override
            public void onFailListener(Throwable t) {
                if (mOrderView == null) return;
                mOrderView.showHandlerFailed("操作失败，请查看网络");
            }
        });
    }
}
