/*
 * Handles each poll response for a pending friend request on SocialAddByOtherActivity. It first
 * marks the activity paused and cancels the pending poll task, then chooses the next step: open
 * the request screen, poll again, or regenerate a QR token through QrCodeCallback, which resumes
 * polling itself.
 */
package com.alipay.watch.social;

import android.text.TextUtils;

import com.alipay.payinnovation.core.model.social.SocialBaseRes;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;

class FriendAddCallback implements Callback.Listener<SocialBaseRes> {
    final SocialAddByOtherActivity owner;

    FriendAddCallback(SocialAddByOtherActivity owner){
        this.owner = owner;
    }

    @Override
    public void onSuccess(SocialBaseRes response) {
        // Polling is stopped before branching, so each path below must either reschedule it or
        // leave the activity.
        this.owner.paused = true;

        TaskExecutor.cancel(this.owner.pollTask);

        if (response.success) {
            if (response.valid) {
                // A valid reply without both the friend name and the user id cannot open the
                // request screen, so it just polls again.
                if (TextUtils.isEmpty(response.friendName) || TextUtils.isEmpty(response.friendUserId)) {
                    this.owner.schedulePoll();
                } else {
                    this.owner.openHandleRequest(response.friendName, response.friendUserId, response.hasBonus, response.energy);
                }
            } else if ("QRCODE".equals(this.owner.tokenType)) {
                this.owner.generateToken(this.owner.tokenType, new QrCodeCallback(this));
            }
        } else {
            this.owner.schedulePoll();
        }
    }

    @Override
    public void onError(Throwable error, boolean isCallbackError) {
        this.owner.schedulePoll();
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
