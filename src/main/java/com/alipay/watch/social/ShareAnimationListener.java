/*
 * Waits for an animation on SocialAddByOtherActivity to end, then asks for a token of the
 * activity's current token type. The reply goes to a TokenCallback linked back to this listener.
 */
package com.alipay.watch.social;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ShareAnimationListener extends AnimatorListenerAdapter {
    final SocialAddByOtherActivity activity;

    ShareAnimationListener(SocialAddByOtherActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Token generation waits for the animation to end, so the token display and countdown
        // start only after it.
        this.activity.generateToken(this.activity.tokenType, new TokenCallback(this));
    }
}
