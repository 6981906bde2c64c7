/*
 * Sends a parent-reminder request over the gateway RPC service as an AbsTask and forwards each
 * lifecycle outcome to an optional listener. doBackground builds a service proxy and makes the
 * blocking call. onSuccess, onError and onFinished pass straight through to the listener when one
 * was supplied.
 */
package com.alipay.watch.common.utils;

import com.alipay.payinnovation.biz.rpc.mobilegw.watch.MobilegwWatchService;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.ParentRemindMsgReq;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.ParentRemindMsgRes;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

final class ParentRemindTask extends AbsTask<ParentRemindMsgRes> {
    final ParentRemindMsgReq request;
    /**
     * May be null; each forwarding method checks for null before calling it.
     */
    final Callback.Listener callback;

    ParentRemindTask(ParentRemindMsgReq request, Callback.Listener callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(ParentRemindMsgRes result) {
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
    protected ParentRemindMsgRes doBackground() throws Throwable {
        // A new RPC proxy is created on every execution rather than kept in a field.
        MobilegwWatchService service = new RpcServiceFactory().createService(MobilegwWatchService.class);
        return service.sendParentRemindMsg(request);
    }
}
