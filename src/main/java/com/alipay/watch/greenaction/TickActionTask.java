/*
 * Asynchronous task that reports one action. It captures actionId and actionType at construction,
 * then builds a request with the OtpManager tid and the manager's cached dayPoint and sends it
 * through the facade. Results and errors go to the optional listener.
 */
package com.alipay.watch.greenaction;

import android.text.TextUtils;

import app.wallet.OtpManager;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.dto.greenaction.req.GreenActionBaseReq;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.dto.greenaction.res.GreenTickRes;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

class TickActionTask extends AbsTask<GreenTickRes> {

    final GreenActionManager manager;
    final String actionId;
    final String actionType;
    final Callback.Listener callback;


    TickActionTask(GreenActionManager manager, String actionId, String actionType, Callback.Listener listener) {
        this.manager = manager;
        this.actionId = actionId;
        this.actionType = actionType;
        callback = listener;
    }

    @Override
    protected void onSuccess(GreenTickRes result) {
        if (callback != null) {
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
    protected GreenTickRes doBackground() throws Throwable {
        GreenActionBaseReq req = new GreenActionBaseReq();
        req.tid = OtpManager.getInstance().getTid();
        req.actionId = actionId;
        // TextUtils.isEmpty is true for both null and "", so in those cases actionType keeps the
        // request's default. actionId is copied even when it is null.
        if (!TextUtils.isEmpty(actionType)) {
            req.actionType = actionType;
        }
        // Read when the task runs, so it holds the value from the latest successful achievement
        // query, or empty if none has run.
        req.dayPoint = manager.dayPoint;
        return manager.facade.tickAction(req);
    }
}
