/*
 * Asynchronous task that asks the green-action facade to close the current action, sending a
 * request that carries only the tid from OtpManager. Success, error and finish are relayed to an
 * optional listener, and the manager supplies the shared facade. With a null listener every
 * callback does nothing.
 */
package com.alipay.watch.greenaction;

import app.wallet.OtpManager;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.dto.greenaction.req.GreenActionBaseReq;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.dto.greenaction.res.GreenBaseRes;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

class CloseActionTask extends AbsTask<GreenBaseRes> {

    final GreenActionManager manager;
    final Callback.Listener callback;

    CloseActionTask(GreenActionManager manager, Callback.Listener listener) {
        this.manager = manager;
        callback = listener;
    }

    @Override
    protected void onSuccess(GreenBaseRes result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    protected void onError(Throwable ex, boolean isCallbackError) {
        if (callback != null) {
            // The stack trace is printed only when a listener exists, so with a null listener the
            // error is dropped silently.
            ex.printStackTrace();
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
    protected GreenBaseRes doBackground() throws Throwable {
        GreenActionBaseReq req = new GreenActionBaseReq();
        req.tid = OtpManager.getInstance().getTid();
        return manager.facade.closeGreenAction(req);
    }
}
