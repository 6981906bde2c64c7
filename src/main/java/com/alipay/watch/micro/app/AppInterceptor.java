/*
 * Hook consulted in order by MicroApplicationManager.launch: intercept for new apps,
 * shouldIntercept for running ones; returning true cancels that launch.
 */
package com.alipay.watch.micro.app;

import org.json.alipay.JSONObject;

public abstract class AppInterceptor {
    protected abstract boolean intercept(String appId, JSONObject params);

    protected boolean shouldIntercept(String appId, JSONObject params) {
        return false;
    }

    protected void startAppDirect(String appId, JSONObject params) {
        MicroApplicationManager.getInstance().startAppWithParams(appId, params);
    }
}
