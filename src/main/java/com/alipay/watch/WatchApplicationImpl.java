/*
 * Sets the model label parts, then runs the base startup and registers the RPC auth interceptor,
 * crash handling and the app registry, in that order.
 */
package com.alipay.watch;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.x;
import com.alipay.watch.app.AppRegistry;
import com.alipay.watch.common.rpc.RpcAuthInterceptor;
import com.alipay.watch.crash.CrashManager;

import gateway.client.framework.service.annotation.rpc.RpcAction;

public class WatchApplicationImpl extends WatchBaseApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        // Must be set before super.onCreate, whose patchModel builds the model text from these
        // fields.
        modelPrefix = "QZ";
        modelSuffix = "HuaWei";
        super.onCreate();
        x.a(RpcAction.class, new RpcAuthInterceptor());
        CrashManager.getInstance().init(this);
        AppRegistry.registerApps();
    }
}
