/*
 * Checks whether a friend apply has been made with the given token. doBackground sends the device
 * tid and the token to the manager's facade and returns its response. onSuccess, onError and
 * onFinished forward to the listener only when it is non-null.
 */
package com.alipay.watch.social;

import app.wallet.OtpManager;
import com.alipay.payinnovation.core.model.social.SocialBaseReq;
import com.alipay.payinnovation.core.model.social.SocialBaseRes;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

/**
 * Polls for a friend apply made with the given token.
 */
class PollFriendApplyTask extends AbsTask<SocialBaseRes> {
    final Callback.Listener callback;
    final SocialInviteManager service;
    final String token;

    PollFriendApplyTask(SocialInviteManager service, String token, Callback.Listener callback) {
        this.service = service;
        this.token = token;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(SocialBaseRes res) {
        Callback.Listener listener = this.callback;
        if (listener != null) {
            listener.onSuccess(res);
        }
    }

    @Override
    protected void onError(Throwable e, boolean isCallbackError) {
        Callback.Listener listener = this.callback;
        if (listener != null) {
            listener.onError(e, isCallbackError);
        }
    }

    @Override
    protected void onFinished() {
        Callback.Listener listener = this.callback;
        if (listener != null) {
            listener.onFinished();
        }
    }

    @Override
    protected SocialBaseRes doBackground() throws Throwable {
        SocialBaseReq req = new SocialBaseReq();
        req.tid = OtpManager.getInstance().getTid();
        // The token is sent unchanged; a null or empty token is not checked here.
        req.token = this.token;
        return this.service.facade.pollFriendApply(req);
    }
}
