/*
 * Sends one add-friend-by-token request and relays its outcome to an optional listener.
 * doBackground builds a SocialBaseReq with the device tid from OtpManager, the token type and the
 * token, then returns the response from the manager's facade. onSuccess, onError and onFinished
 * each forward to the listener only when it is non-null, so a null listener drops the result
 * silently.
 */
package com.alipay.watch.social;

import app.wallet.OtpManager;
import com.alipay.payinnovation.core.model.social.SocialBaseReq;
import com.alipay.payinnovation.core.model.social.SocialBaseRes;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

/**
 * Adds a friend with the given invite token.
 */
class AddFriendByTokenTask extends AbsTask<SocialBaseRes> {
    /**
     * A raw listener type, so the response reaches it without a generic type check.
     */
    final Callback.Listener callback;
    final SocialInviteManager service;
    final String token;
    final String tokenType;

    AddFriendByTokenTask(SocialInviteManager service, String tokenType, String token, Callback.Listener callback) {
        this.service = service;
        this.tokenType = tokenType;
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
        req.tokenType = this.tokenType;
        req.token = this.token;
        return this.service.facade.addFriendByToken(req);
    }
}
