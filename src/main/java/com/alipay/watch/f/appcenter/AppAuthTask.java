/*
 * Sends a request that changes one app's open state for the user, as a background task, and passes
 * the outcome to an optional listener. AppCenterManager.authorizeApp creates the task and hands it
 * to TaskExecutor. The call uses AppCenterManager.rpcService, so AppCenterManager.getInstance must
 * have run first.
 */
package com.alipay.watch.f.appcenter;

import com.alipay.payinnovation.core.model.watch.WatchAppAuthReq;
import com.alipay.payinnovation.core.model.watch.WatchAppAuthRes;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

class AppAuthTask extends AbsTask<WatchAppAuthRes> {

    final AppCenterManager manager;
    final String appId;
    final String state;
    final Callback.Listener callback;

    AppAuthTask(AppCenterManager appCenterManager, String appId, String state, Callback.Listener callback) {
        this.manager = appCenterManager;
        this.appId = appId;
        this.state = state;
        this.callback = callback;
    }

    @Override
    protected WatchAppAuthRes doBackground() throws Throwable {
        // Only appId and state are sent, and both are copied exactly as given.
        WatchAppAuthReq watchAppAuthReq = new WatchAppAuthReq();
        watchAppAuthReq.appId = appId;
        watchAppAuthReq.state = state;
        return AppCenterManager.rpcService.updateUserAppOpenState(watchAppAuthReq);
    }

    @Override
    protected void onSuccess(WatchAppAuthRes watchAppAuthRes) {
        // Logs the full response text before handing the same object to the listener. Every
        // callback in this task does nothing when no listener was given.
        WatchLogger.info(watchAppAuthRes.toString());
        if (this.callback != null) {
            this.callback.onSuccess(watchAppAuthRes);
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
