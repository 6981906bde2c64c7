/*
 * Background task that queries the outcome of a password reset by token through the reset facade,
 * and hands the response or error to the caller's listener.
 * PasswordResetClient.resetPasswordResult creates it; each AbsTask hook delegates straight to the
 * listener.
 */
package com.alipay.watch.password.reset;

import com.alipay.payinnovation.core.model.password.PasswordResetReq;
import com.alipay.payinnovation.core.model.password.PasswordResetResultRes;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

class PasswordResetResultTask extends AbsTask<PasswordResetResultRes> {

    final PasswordResetClient client;
    final String resetToken;
    final Callback.Listener callback;

    PasswordResetResultTask(PasswordResetClient client, String resetToken, Callback.Listener callback) {
        super();
        this.client = client;
        this.resetToken = resetToken;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(PasswordResetResultRes res) {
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
    protected PasswordResetResultRes doBackground() throws Throwable {

        // Reuses the reset request type, setting only resetToken.
        PasswordResetReq req = new PasswordResetReq();
        req.resetToken = resetToken;
        PasswordResetResultRes res = client.passwordResetFacade.resetResult(req);
        return res;
    }
}
