/*
 * The profile edit screen supplies token, content and avatar values, and receives either a plain
 * reply after a field save or an ImgResultBean after an image upload.
 */
package com.sky.rider.mvp.view;

import com.sky.rider.bean.ImgResultBean;
import com.sky.rider.bean.RestRsp;

/**
 * Profile edit screen: field edits and avatar upload.
 */
public interface ModifyRiderView {
    String getToken();

    String getAvatar();

    String getAvatarSrc();

    String getContent();

    void onSuccess(RestRsp result);

    void OnImageSuccess(RestRsp<ImgResultBean> result);

    void showVerifyFailed(String msg);
}
