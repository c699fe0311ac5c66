/*
 * Handles the income screen's three signed requests through InComeModel: fetching the account
 * info, submitting a withdrawal, and listing past withdrawals. Each method reads the token from
 * the bound view and stops with the request-error message when it is empty. Each then builds a
 * TreeMap with time, adds a sign over the other entries, and enqueues the model call. Every
 * callback first checks that the view is still bound, so a reply that arrives after unbind is
 * dropped. The view must be bound before any of the three methods runs.
 */
package com.sky.rider.mvp.presenter;

import android.util.Log;

import com.sky.rider.activity.IncomeActivity;
import com.sky.rider.bean.AccountInfoResultBean;
import com.sky.rider.bean.BaseBean;
import com.sky.rider.bean.CashResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.common.OnCommonListener;
import com.sky.rider.mvp.model.InComeModel;
import com.sky.rider.mvp.view.InComeView;
import com.sky.rider.util.GeneralUtils;
import com.sky.rider.util.ToolUtil;

import java.util.ArrayList;
import java.util.TreeMap;

public class InComePresenter {
    private InComeView mInComeView;
    private InComeModel mInComeModel = new InComeModel();

    public void bind(IncomeActivity inComeView) {
        mInComeView = inComeView;
    }

    public void unbind() {
        mInComeView = null;
    }

    /**
     * 获取账户信息
     */
    public void getAccountInfo() {
        String token = mInComeView.getToken();
        if (GeneralUtils.isEmpty(token)) {
            mInComeView.showVerifyFailed("请求错误");
        } else {
            TreeMap<String, String> bean = new TreeMap<>();
            // The only signed parameter is the time in seconds, and the sign is appended after it.
            bean.put("time", String.valueOf(ToolUtil.getCurrentSecond()));
            Log.d("骑手", "加密前: " + ToolUtil.getUrlParamsByMap(bean));
            bean.put("sign", ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));

            mInComeModel.getAccountInfoTask(token, bean, new OnCommonListener() {
                @Override
                public void onSuccessListener(Object data) {
                    if (mInComeView == null) return;
                    // This local shadows the request map of the same name. It is passed on without
                    // a null check, so onAccountSuccess must cope with a null body.
                    RestRsp<AccountInfoResultBean> bean = (RestRsp<AccountInfoResultBean>) data;
                    mInComeView.onAccountSuccess(bean);
                }

                @Override
                public void onFailListener(Throwable t) {
                    if (mInComeView == null) return;
                    mInComeView.showVerifyFailed("获取失败，请查看网络");
                }
            });
        }
    }

    /**
     * 提现 信息
     */
    public void handlerCashTask() {
        String token = mInComeView.getToken();
        if (GeneralUtils.isEmpty(token)) {
            mInComeView.showVerifyFailed("请求错误");
        } else {
            // The amount is read only after the token check, so a missing token takes precedence
            // over a missing amount.
            String money = mInComeView.getMoney();
            // Only emptiness is checked, so any non-empty string is signed and sent as entered.
            if (GeneralUtils.isEmpty(money)) {
                mInComeView.showVerifyFailed("金额为空");
            } else {
                TreeMap<String, String> bean = new TreeMap<>();
                // The money string is signed together with time, so the server can check both
                // values against the sign.
                bean.put("money", money);
                bean.put("time", String.valueOf(ToolUtil.getCurrentSecond()));
                Log.d("骑手", "加密前: " + ToolUtil.getUrlParamsByMap(bean));
                bean.put("sign", ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));

                mInComeModel.handlerCashTask(token, bean, new OnCommonListener() {
                    @Override
                    public void onSuccessListener(Object data) {
                        if (mInComeView == null) return;
                        BaseBean bean = (BaseBean) data;
                        // A null body, for example from an HTTP error status, is reported as a
                        // data error instead of a success.
                        if (bean != null) {
                            mInComeView.onCashSuccess(bean);
                        } else {
                            mInComeView.showVerifyFailed("获取数据失败");
                        }
                    }

                    @Override
                    public void onFailListener(Throwable t) {
                        if (mInComeView == null) return;
                        // The failure text here is specific to withdrawal, while the other two
                        // requests use the generic fetch-failure message.
                        mInComeView.showVerifyFailed("提现失败，请查看网络");
                    }
                });
            }
        }
    }

    /**
     * 提现列表
     */
    public void getCashListTask() {
        String token = mInComeView.getToken();
        if (GeneralUtils.isEmpty(token)) {
            mInComeView.showVerifyFailed("请求错误");
        } else {
            TreeMap<String, String> bean = new TreeMap<>();
            // The list request carries no paging parameters, only the signed time.
            bean.put("time", String.valueOf(ToolUtil.getCurrentSecond()));
            Log.d("骑手", "加密前: " + ToolUtil.getUrlParamsByMap(bean));
            bean.put("sign", ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));

            mInComeModel.getCashListTask(token, bean, new OnCommonListener() {
                @Override
                public void onSuccessListener(Object data) {
                    if (mInComeView == null) return;
                    RestRsp<ArrayList<CashResultBean>> bean = (RestRsp<ArrayList<CashResultBean>>) data;
                    if (bean != null) {
                        // The server's list response is handed to the view as a whole, and a null
                        // body is shown as a data error.
                        mInComeView.onGetCashListSuccess(bean);
                    } else {
                        mInComeView.showVerifyFailed("获取数据失败");
                    }
                }

                @Override
                public void onFailListener(Throwable t) {
                    if (mInComeView == null) return;
                    mInComeView.showVerifyFailed("获取失败，请查看网络");
                }
            });
        }
    }


}
