/*
 * Result callback for the models' asynchronous requests: one method for a received response, one
 * for a failed call.
 */
package com.sky.rider.mvp.common;

public interface OnCommonListener<T> {
    void onSuccessListener(T data);

    void onFailListener(Throwable e);
}
