/*
 * The registration form supplies its typed fields, three image URLs and an avatar source, and gets
 * three kinds of callback: the registration reply, the SMS code reply and one image upload reply.
 */
package com.sky.rider.mvp.view;

import com.sky.rider.bean.BaseBean;
import com.sky.rider.bean.ImgResultBean;
import com.sky.rider.bean.RestRsp;

/**
 * Registration form with SMS code and three photo uploads.
 */
public interface RegisterView {
    String getPhone();

    String getPassword();

    String getRealName();

    String getAlipay();

    String getCode();

    String getRemark();

    String getIdPImgUrl();

    String getIdNImgUrl();

    String getHealthCardUrl();

    String getAvatarSrc();

    void onSuccess(RestRsp result);

    /**
     * Asking for an SMS code returns only code and message, hence BaseBean.
     */
    void onGetCodeSuccess(BaseBean result);

    void OnImageSuccess(RestRsp<ImgResultBean> result);

    void showVerifyFailed(String msg);
}
