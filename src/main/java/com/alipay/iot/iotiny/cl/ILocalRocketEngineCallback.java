/*
 * Engine callback that is also told when a local CLRocketDelegate is created.
 */
package com.alipay.iot.iotiny.cl;

public interface ILocalRocketEngineCallback extends ICLNativeCallback {
    void onLocalRocketDelegateCreate(CLRocketDelegate rocketDelegate);
}
