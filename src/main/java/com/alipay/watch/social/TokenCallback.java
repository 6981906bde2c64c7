/*
 * Handles the token reply started by ShareAnimationListener. It stores the token on the activity,
 * shows it as text, starts the countdown animator when present and begins polling. Only success is
 * handled: on failure the token stays unchanged and no poll is scheduled.
 */
package com.alipay.watch.social;

import com.alipay.payinnovation.core.model.social.SocialBaseRes;
import com.alipay.watch.sdk.Callback;

class TokenCallback implements Callback.Listener<SocialBaseRes> {
    final ShareAnimationListener owner;

    TokenCallback(ShareAnimationListener owner){
        this.owner = owner;
    }

    @Override
    public void onSuccess(SocialBaseRes response) {
        // Stored before display and polling so both use the new token.
        this.owner.activity.token = response.token;
        if (this.owner.activity.tokenView != null) {
            this.owner.activity.tokenView.setText(this.owner.activity.token);
        }

        if (this.owner.activity.countdownAnimator != null) {
            this.owner.activity.countdownAnimator.start();
        }

        this.owner.activity.schedulePoll();
    }

    @Override
    public void onError(Throwable error, boolean isCallbackError) {

    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
