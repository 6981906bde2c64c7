/*
 * Applies the result of a friend-request decision to SocialHandleAddRequestActivity. A failed
 * response always shows the result dialog. On success, showResult forces the result dialog.
 * Otherwise a hasNext response loads the next requester's name and user id into the activity and
 * rebinds its views, and with no next requester the activity closes. Errors, finish and
 * cancellation are ignored.
 */
package com.alipay.watch.social;

import com.alipay.payinnovation.core.model.social.SocialBaseRes;
import com.alipay.watch.sdk.Callback;

/**
 * RPC callback for handling an incoming friend request decision.
 */
class HandleAddRequestCallback implements Callback.Listener<SocialBaseRes> {
    final SocialHandleAddRequestActivity activity;
    final boolean showResult;

    HandleAddRequestCallback(SocialHandleAddRequestActivity activity, boolean showResult) {
        this.activity = activity;
        this.showResult = showResult;
    }

    @Override
    public void onSuccess(SocialBaseRes res) {
        if (res.success) {
            if (this.showResult) {
                this.activity.showResultDialog(res);
            } else if (res.hasNext) {
                this.activity.friendName = res.friendName;
                this.activity.friendUserId = res.friendUserId;
                this.activity.bindViews();
            } else {
                this.activity.finish();
            }
        } else {
            this.activity.showResultDialog(res);
        }
    }

    @Override
    public void onError(Throwable error, boolean isCallbackError) {
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onCancelled(Callback.CancelledException e) {
    }
}
