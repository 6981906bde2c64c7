/*
 * Callback contract that reports either a typed result or a failure carrying two codes and a
 * message.
 */
package com.alipay.iot.iotiny.cl.callback;

public interface ICLCallback<T> {

    public void onSuccess(T t);

    public void onFailed(int code, int subCode, String msg);
}
