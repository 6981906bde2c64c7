/*
 * Asks the backend to add the parent as a friend. The SocialBaseReq carries only the device tid
 * from OtpManager. doBackground returns the facade's response. onSuccess, onError and onFinished
 * forward to the listener only when it is non-null, so with no listener the outcome is dropped.
 */
package com.alipay.watch.social;

import app.wallet.OtpManager;
import com.alipay.payinnovation.core.model.social.SocialBaseReq;
import com.alipay.payinnovation.core.model.social.SocialBaseRes;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

/**
 * Requests adding the parent as a friend.
 */
class AddParentFriendTask extends AbsTask<SocialBaseRes> {
    final Callback.Listener callback;
    final SocialInviteManager service;

    AddParentFriendTask(SocialInviteManager service, Callback.Listener callback) {
        this.service = service;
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
        // No token or token type is set; tid is the only field filled in.
        return this.service.facade.addParentFriend(req);
    }
}
