/*
 * Asks the server, as a background task, whether an app may start, and passes the response or the
 * error to an optional listener. AppCenterManager.preCheckApp starts this task, which uses the
 * shared AppCenterManager.rpcService.
 */
package com.alipay.watch.f.appcenter;

import com.alipay.payinnovation.core.model.watch.AppPreCheckReq;
import com.alipay.payinnovation.core.model.watch.AppPreCheckRes;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

class AppPreCheckTask extends AbsTask<AppPreCheckRes> {

    final String appId;
    final AppCenterManager manager;
    final Callback.Listener callback;

    AppPreCheckTask(AppCenterManager appCenterManager, String appId, Callback.Listener listener) {
        this.manager = appCenterManager;
        this.appId = appId;
        this.callback = listener;
    }

    @Override
    protected AppPreCheckRes doBackground() throws Throwable {
        AppPreCheckReq appPreCheckReq = new AppPreCheckReq();
        // The request carries only the app id.
        appPreCheckReq.appId = appId;
        return AppCenterManager.rpcService.appPreCheck(appPreCheckReq);
    }

    @Override
    protected void onSuccess(AppPreCheckRes appPreCheckRes) {
        // Logs the response text before handing it on. Every callback does nothing when no
        // listener was given.
        WatchLogger.info(appPreCheckRes.toString());
        if (this.callback != null) {
            this.callback.onSuccess(appPreCheckRes);
        }
    }

    @Override
    protected void onError(Throwable throwable, boolean isCallbackError) {
        if (this.callback != null) {
            this.callback.onError(throwable, isCallbackError);
        }
    }

    @Override
    protected void onFinished() {
        if (this.callback != null) {
            this.callback.onFinished();
        }
    }
}
