/*
 * Asynchronous task that fetches the user's info and action list for the tid from OtpManager and
 * forwards the result to the optional listener. On success it also caches the response's dayPoint
 * on the shared manager, and later tick requests send that value back.
 */
package com.alipay.watch.greenaction;

import app.wallet.OtpManager;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.dto.greenaction.req.GreenActionBaseReq;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.dto.greenaction.res.GreenUserAchievementRes;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

class QueryUserAchievementTask extends AbsTask<GreenUserAchievementRes> {

    final GreenActionManager manager;
    final Callback.Listener callback;

    QueryUserAchievementTask(GreenActionManager manager, Callback.Listener listener) {
        this.manager = manager;
        callback = listener;
    }

    @Override
    protected void onSuccess(GreenUserAchievementRes result) {
        if (callback != null) {
            // The value is cached before the listener is notified, so a tick started from the
            // listener already sees it. This write is skipped when the listener is null.
            manager.dayPoint = result.dayPoint;
            callback.onSuccess(result);
        }
    }

    @Override
    protected void onError(Throwable ex, boolean isCallbackError) {
        if (callback != null) {
            callback.onError(ex, isCallbackError);
        }
    }

    @Override
    protected void onFinished() {
        if (callback != null) {
            callback.onFinished();
        }
    }

    @Override
    protected GreenUserAchievementRes doBackground() throws Throwable {
        GreenActionBaseReq req = new GreenActionBaseReq();
        req.tid = OtpManager.getInstance().getTid();
        return manager.facade.queryUserInfoAndActionList(req);
    }
}
