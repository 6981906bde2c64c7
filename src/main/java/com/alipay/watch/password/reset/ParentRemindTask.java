/*
 * Background task that asks the watch service to send the parent a reminder about a child password
 * reset, and forwards each outcome to the caller's listener. PasswordResetClient.sendParentRemind
 * creates it and hands it to TaskExecutor; each AbsTask hook here delegates straight to the
 * listener, and doBackground makes the RPC call.
 */
package com.alipay.watch.password.reset;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.ParentRemindMsgReq;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.ParentRemindMsgRes;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

class ParentRemindTask extends AbsTask<ParentRemindMsgRes> {

    final PasswordResetClient client;
    final String pushAuthCode;
    final Callback.Listener callback;

    ParentRemindTask(PasswordResetClient client, String pushAuthCode, Callback.Listener callback) {
        super();
        this.client = client;
        this.pushAuthCode = pushAuthCode;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(ParentRemindMsgRes res) {
        callback.onSuccess(res);
    }

    @Override
    protected void onError(Throwable e, boolean callbackOnUi) {
        callback.onError(e, callbackOnUi);
    }

    @Override
    protected void onFinished() {
        callback.onFinished();
    }

    @Override
    protected ParentRemindMsgRes doBackground() throws Throwable {

        ParentRemindMsgReq req = new ParentRemindMsgReq();
        req.parentRemindMsgType = "CHILD_PASSWORD_RESET";

        req.pushParentAuthCode = this.pushAuthCode;

        req.appName = "应用锁";

        // Message id built from the auth code, for example code abc gives
        // CHILD_PASSWORD_RESET_abc, so reminders for the same code share one id.
        req.thirdMsgId = "CHILD_PASSWORD_RESET_" + this.pushAuthCode;

        ParentRemindMsgRes parentRemindMsgRes= client.watchService.sendParentRemindMsg(req);

        return parentRemindMsgRes;
    }
}
