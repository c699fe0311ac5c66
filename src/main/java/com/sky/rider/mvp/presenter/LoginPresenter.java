/*
 * Validates the login form and submits a signed login request through LoginModel. The phone number
 * is checked first and the password second, and each check stops the attempt with its own message.
 * The map that is sent holds username, password, registration_id, time and a sign computed over
 * those four entries. On a reply, the server's message is always shown, and only code 1 goes on to
 * onLoginSuccess.
 */
package com.sky.rider.mvp.presenter;

import android.util.Log;

import com.sky.rider.activity.LoginActivity;
import com.sky.rider.bean.LoginResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.common.OnCommonListener;
import com.sky.rider.mvp.model.LoginModel;
import com.sky.rider.mvp.view.LoginView;
import com.sky.rider.util.GeneralUtils;
import com.sky.rider.util.ToolUtil;

import java.util.TreeMap;

public class LoginPresenter {
    private LoginView mLoginView;
    private LoginModel mLoginModel = new LoginModel();

    public void bind(LoginActivity loginView) {
        mLoginView = loginView;
    }

    public void unbind() {
        mLoginView = null;
    }

    public void login() {

        //验证手机号
        String phone = mLoginView.getPhone();
        // The phone format check runs before the password is even read, so an invalid phone number
        // hides an empty password.
        if (!GeneralUtils.verifyPhone(phone)) {
            mLoginView.showVerifyFailed("手机号格式不正确");
        } else {
            String password = mLoginView.getPassword();
            if (GeneralUtils.isEmpty(password)) {
                mLoginView.showVerifyFailed("密码不能为空");
            } else {
                String registrationId = mLoginView.getRegistrationId();
                TreeMap<String, String> bean = new TreeMap<>();
                bean.put("username", phone);
                bean.put("password", password);
                // The registration id from the view is signed along with the credentials.
                bean.put("registration_id", registrationId);
                bean.put("time", String.valueOf(ToolUtil.getCurrentSecond()));
                // Only a marker is logged here, not the parameter string, so the password does not
                // appear in the log.
                Log.d("骑手","login+加密前");
                bean.put("sign", ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));

                mLoginModel.loginTask(bean, new OnCommonListener() {
                    @Override
                    public void onSuccessListener(Object data) {
                        if (mLoginView == null) return;
                        RestRsp<LoginResultBean> info = (RestRsp<LoginResultBean>) data;
                        if (info != null) {
                            // The server message is shown for every non-null reply, whether it
                            // reports success or failure.
                            mLoginView.showVerifyFailed(info.getMsg());
                            // Only code 1 counts as a successful login. Any other code, for
                            // example 0, stops after showing the message.
                            switch (info.getCode()) {
                                case 1:
                                    mLoginView.onLoginSuccess(info.getData());
                                    break;
                            }
                        }else {
                            mLoginView.showVerifyFailed("获取数据失败");
                        }
                    }

                    @Override
                    public void onFailListener(Throwable t) {
                        if (mLoginView == null) return;
                        mLoginView.showVerifyFailed("登录失败，请查看网络");
                    }
                });
            }
        }
    }
}
