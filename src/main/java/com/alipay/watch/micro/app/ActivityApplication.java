/*
 * Micro app that keeps its latest intent parameters and opens a slice with them on start. It also
 * opens one directly on restart, because the manager restarts an app without calling start.
 */
package com.alipay.watch.micro.app;

import org.json.alipay.JSONObject;

public abstract class ActivityApplication extends MicroApplication {
    private static final String TAG = "ActivityApplication";

    private JSONObject mParams;

    protected abstract void openSlice(JSONObject intentParams);

    @Override
    protected void onCreate(JSONObject params) {
        this.mParams = params;
    }

    @Override
    protected void onRestart(JSONObject params) {
        this.mParams = params;
        openSlice(mParams);
    }

    @Override
    protected void onStart() {
        openSlice(mParams);
    }
}
