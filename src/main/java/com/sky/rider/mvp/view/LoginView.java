/*
 * The login form supplies phone, password and a registration id, and gets either a LoginResultBean
 * or a failure message.
 */
package com.sky.rider.mvp.view;

import com.sky.rider.bean.LoginResultBean;

/**
 * Login form.
 */
public interface LoginView {
    String getPhone();

    String getPassword();

    String getRegistrationId();

    void onLoginSuccess(LoginResultBean result);

    void showVerifyFailed(String msg);
}
