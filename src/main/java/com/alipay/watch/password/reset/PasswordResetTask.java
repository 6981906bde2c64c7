/*
 * Background task that starts a password reset through the reset facade and passes the response or
 * any thrown error to the caller's listener. PasswordResetClient.resetPassword creates it and runs
 * it on TaskExecutor.
 */
package com.alipay.watch.password.reset;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;
import com.alipay.payinnovation.core.model.password.PasswordResetRes;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

class PasswordResetTask extends AbsTask<PasswordResetRes> {

    final PasswordResetClient client;
    final Callback.Listener callback;

    PasswordResetTask(PasswordResetClient client, Callback.Listener callback) {
        super();
        this.client = client;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(PasswordResetRes res) {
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
    protected PasswordResetRes doBackground() throws Throwable {

        // Sent with no fields set, so nothing from the caller goes into the request.
        BaseOtpReq req = new BaseOtpReq();
        PasswordResetRes res = client.passwordResetFacade.reset(req);

        return res;
    }
}
