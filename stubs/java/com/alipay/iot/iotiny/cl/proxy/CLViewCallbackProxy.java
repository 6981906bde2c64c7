// Replacement for the mini-program engine SDK's com.alipay.iot.iotiny.cl.proxy.CLViewCallbackProxy (the
// maker's SDK, not served): forwards the view callbacks to the wrapped one (if any).
package com.alipay.iot.iotiny.cl.proxy;

import com.alipay.iot.iotiny.cl.ICLViewCallback;

public class CLViewCallbackProxy implements ICLViewCallback {
    private final ICLViewCallback callback;

    public CLViewCallbackProxy(ICLViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLaunchStatusChanged(long rocketId, String appId, int previousStatus, int status, String message) {
        if (callback != null) {
            callback.onLaunchStatusChanged(rocketId, appId, previousStatus, status, message);
        }
    }

    @Override
    public void onStageChanged(int stage) {
        if (callback != null) {
            callback.onStageChanged(stage);
        }
    }
}
