package com.sky.rider.bean;

/**
 * Server reply carrying a data payload beside the code and message.
 */
public class RestRsp<T> extends BaseBean {
    /**
     * Raw RestRsp leaves data untyped, as several views receive it.
     */
    private T data;

    public T getData() {
        return data;
    }
}
