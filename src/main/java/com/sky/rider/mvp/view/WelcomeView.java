package com.sky.rider.mvp.view;

import com.sky.rider.bean.LoginResultBean;

/**
 * Splash screen that logs in again with the saved phone and password.
 */
public interface WelcomeView {
    String getPhone();

    String getPassword();

    String getRegistrationId();

    void onSuccess(LoginResultBean result);

    /**
     * Takes no message, unlike showVerifyFailed.
     */
    void onFailed();

    void showVerifyFailed(String msg);
}
