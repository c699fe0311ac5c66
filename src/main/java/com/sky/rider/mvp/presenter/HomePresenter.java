/*
 * Drives the home screen's two signed requests through ModifyRiderModel. changeStatus sends the
 * rider's work status as a type and value pair, and getNoticeStatus asks for the notice count.
 * Both read the token from the bound view and refuse to send when it is empty. They clear nothing
 * on completion, and they drop any reply that arrives after unbind.
 */
package com.sky.rider.mvp.presenter;

import android.util.Log;

import com.sky.rider.bean.CountBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.fragment.HomeFragment;
import com.sky.rider.mvp.common.OnCommonListener;
import com.sky.rider.mvp.model.ModifyRiderModel;
import com.sky.rider.mvp.view.HomeView;
import com.sky.rider.util.GeneralUtils;
import com.sky.rider.util.ToolUtil;

import java.util.TreeMap;

public class HomePresenter {
    private HomeView mHomeView;
    private ModifyRiderModel mModifyModel = new ModifyRiderModel();

    public void bind(HomeFragment homeView) {
        mHomeView = homeView;
    }

    public void unbind() {
        mHomeView = null;
    }

    /**
     * 切换工作状态
     * */
    public void changeStatus(int status) {
        String token = mHomeView.getToken();
        // An empty token shows the generic request-error message, and no request is built.
        if (GeneralUtils.isEmpty(token)) {
            mHomeView.showVerifyFailed("请求错误");
        } else {
            TreeMap<String, String> bean = new TreeMap<>();
            // The type key tells ModifyTask which field to change. Here value carries the status
            // integer as text, so for example a status of 1 is sent as "1".
            bean.put("type","workstatus");
            bean.put("value", String.valueOf(status));
            bean.put("time", String.valueOf(ToolUtil.getCurrentSecond()));
            Log.d("骑手", "modify工作状态+加密前: " + ToolUtil.getUrlParamsByMap(bean));
            // The signature is computed over type, time and value, and then added, so it does not
            // cover itself.
            bean.put("sign", ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));

            mModifyModel.ModifyTask(token,bean, new OnCommonListener() {
                @Override
                public void onSuccessListener(Object data) {
                    if (mHomeView == null) return;
                    // The body is cast without a null check, so onSuccess can receive null when
                    // the HTTP status is not 2xx.
                    mHomeView.onSuccess((RestRsp)data);
                }
                @Override
                public void onFailListener(Throwable t) {
                    if (mHomeView == null) return;
                    mHomeView.showVerifyFailed("修改状态失败，请查看网络");
                }

            });
        }
    }


    /**
     * 获取公告状态
     * */
    public void getNoticeStatus() {
        String token = mHomeView.getToken();
        if (GeneralUtils.isEmpty(token)) {
            mHomeView.showVerifyFailed("请求错误");
        } else {
            TreeMap<String, String> bean = new TreeMap<>();
            // Only the time is signed here, because this request carries no other parameters.
            bean.put("time", String.valueOf(ToolUtil.getCurrentSecond()));
            Log.d("骑手", "公告状态+加密前: " + ToolUtil.getUrlParamsByMap(bean));
            bean.put("sign", ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));

            mModifyModel.getStatusTask(token, bean, new OnCommonListener() {
                @Override
                public void onSuccessListener(Object data) {
                    if (mHomeView == null) return;
                    RestRsp<CountBean> bean = (RestRsp<CountBean>) data;
                    // A null body is ignored, and the view gets no callback at all.
                    if (bean != null) {
                        mHomeView.OnNoticeSuccess(bean);
                    }
                }

                @Override
                public void onFailListener(Throwable t) {
                    if (mHomeView == null) return;
                    mHomeView.showVerifyFailed("获取失败，请查看网络");
                }
            });
        }
    }
}
