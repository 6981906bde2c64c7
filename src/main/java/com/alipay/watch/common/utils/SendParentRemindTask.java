/*
 * Background task that builds a ParentRemindMsgReq from a ShareData, sends it through the gateway
 * RPC service and passes success, error and finish on to an optional listener. doBackground
 * creates the service through RpcServiceFactory, copies share fields into request fields and
 * derives a message id from the current day. Each callback is skipped when the listener is null.
 */
package com.alipay.watch.common.utils;

import com.alipay.payinnovation.biz.rpc.mobilegw.watch.MobilegwWatchService;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.ParentRemindMsgReq;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.ParentRemindMsgRes;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.share.ShareData;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

final class SendParentRemindTask extends AbsTask<ParentRemindMsgRes> {
    final Callback.Listener callback;
    final ShareData request;

    SendParentRemindTask(ShareData shareData, Callback.Listener listener) {
        this.request = shareData;
        this.callback = listener;
    }

    @Override
    protected final void onSuccess(ParentRemindMsgRes result) {
        // A null listener, as passed by shareParentRequestSimple, turns every callback into a
        // no-op.
        if (this.callback != null) {
            this.callback.onSuccess(result);
        }
    }

    @Override
    protected final void onError(Throwable ex, boolean isCallbackError) {
        if (this.callback != null) {
            this.callback.onError(ex, isCallbackError);
        }
    }

    @Override
    protected final void onFinished() {
        if (this.callback != null) {
            this.callback.onFinished();
        }
    }

    @Override
    protected final ParentRemindMsgRes doBackground() throws Throwable {
        MobilegwWatchService mobilegwWatchService = new RpcServiceFactory().createService(MobilegwWatchService.class);
        ParentRemindMsgReq parentRemindMsgReq = new ParentRemindMsgReq();
        // Share fields map onto request fields as written: icon to appName, channel to
        // parentRemindMsgType, and title to pushParentAuthCode.
        parentRemindMsgReq.appName = this.request.getShareIcon();
        parentRemindMsgReq.parentRemindMsgType = this.request.getShareChannel();
        parentRemindMsgReq.pushParentAuthCode = this.request.getShareTitle();
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date(System.currentTimeMillis());
        // one message id per type and day
        parentRemindMsgReq.thirdMsgId = this.request.getShareThumb() + this.request.getShareChannel() + simpleDateFormat.format(date);
        return mobilegwWatchService.sendParentRemindMsg(parentRemindMsgReq);
    }
}
