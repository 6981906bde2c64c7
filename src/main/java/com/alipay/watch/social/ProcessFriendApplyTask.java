/*
 * Sends the user's accept or reject decision on one friend apply. doBackground puts the device
 * tid, the applicant's user id and the accept flag into a SocialBaseReq and returns the facade's
 * response. onSuccess, onError and onFinished forward to the listener only when it is non-null, so
 * a missing listener drops the outcome.
 */
package com.alipay.watch.social;

import app.wallet.OtpManager;
import com.alipay.payinnovation.core.model.social.SocialBaseReq;
import com.alipay.payinnovation.core.model.social.SocialBaseRes;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

/**
 * Sends a friend-apply approval/reject action to backend.
 */
class ProcessFriendApplyTask extends AbsTask<SocialBaseRes> {
    /**
     * true accepts the apply and false rejects it.
     */
    final boolean accept;
    final Callback.Listener callback;
    /**
     * Identifies the applicant being decided on; it is sent unchecked, so a null or empty value
     * reaches the backend as given.
     */
    final String friendUserId;
    final SocialInviteManager service;

    ProcessFriendApplyTask(SocialInviteManager service, String friendUserId, boolean accept, Callback.Listener callback) {
        this.service = service;
        this.friendUserId = friendUserId;
        this.accept = accept;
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
        req.friendUserId = this.friendUserId;
        req.accept = this.accept;
        return this.service.facade.processFriendApply(req);
    }
}
