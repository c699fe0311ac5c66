/*
 * Logs a rider in automatically from credentials the bound splash view provides. It checks the
 * phone and password, signs a map of username, password, push registration id and time, and sends
 * it through LoginModel. The server's message is always shown; a response code of 1 passes the
 * login data to onSuccess, and every other outcome, including network failure, calls onFailed.
 */
package com.sky.rider.mvp.presenter;

import com.sky.rider.activity.WelcomeActivity;
import com.sky.rider.bean.LoginResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.common.OnCommonListener;
import com.sky.rider.mvp.model.LoginModel;
import com.sky.rider.mvp.view.WelcomeView;
import com.sky.rider.util.GeneralUtils;
import com.sky.rider.util.ToolUtil;

import java.util.TreeMap;

public class WelcomePresenter {
    private LoginModel mLoginModel = new LoginModel();
    private WelcomeView mWelcomeView ;

    public void bind(WelcomeActivity welcomeView){
        this.mWelcomeView = welcomeView;
    }


    public void unbind(){
        this.mWelcomeView = null;
    }

    /**
     * The view's null check here covers the delayed call; after it, the same view reference is
     * used throughout.
     */
    public void login(){
        // The splash calls this two seconds late, when the screen may already be gone.
        if (mWelcomeView == null) return;
        String phone = mWelcomeView.getPhone();
        // A bad phone or empty password calls onFailed with no message, so the splash takes its
        // failure path silently.
        if (!GeneralUtils.verifyPhone(phone)){
            mWelcomeView.onFailed();
        }else {
            String password = mWelcomeView.getPassword();
            if (GeneralUtils.isEmpty(password)){
                mWelcomeView.onFailed();
            }else {
                // The registration id is part of the signed map, so it also affects the sign.
                String registrationId = mWelcomeView.getRegistrationId();
                TreeMap<String,String> bean = new TreeMap<>();
                bean.put("username",phone);
                bean.put("password",password);
                bean.put("registration_id",registrationId);
                bean.put("time",String.valueOf(ToolUtil.getCurrentSecond()));
                // Signed keys in TreeMap order: password, registration_id, time, username.
                bean.put("sign", ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));
                mLoginModel.loginTask(bean, new OnCommonListener() {
                    @Override
                    public void onSuccessListener(Object obj) {
                        if (mWelcomeView == null) return;
                        @SuppressWarnings("unchecked")
                        RestRsp<LoginResultBean> info = (RestRsp<LoginResultBean>) obj;
                        if (info!=null){
                            // The server's message is shown before the code is checked, so it
                            // appears on both success and failure.
                            mWelcomeView.showVerifyFailed(info.getMsg());
                            // Only code 1 counts as success; any other code, such as 0, goes to
                            // onFailed.
                            switch (info.getCode()){
                                case 1:
                                     mWelcomeView.onSuccess(info.getData());
                                     break;
                                default:
                                    mWelcomeView.onFailed();
                                    break;
                            }
                        }else {
                            // A null response shows a message but does not call onFailed.
                            mWelcomeView.showVerifyFailed("登录失败");
                        }
                    }

                    @Override
                    public void onFailListener(Throwable t) {
                        if (mWelcomeView == null) return;
                        // A network failure calls onFailed without showing any message.
                        mWelcomeView.onFailed();
                    }
                });
            }
        }
    }
}
