/*
 * Callback pair for a request: a wrapped response on success, or a verification failure message.
 */
package com.sky.rider.mvp.common;

import com.sky.rider.bean.RestRsp;

public interface OnBaseListener<T> {
   void onSuccess(RestRsp<T> data);
   void showVerifyFailed(String msg);
}
