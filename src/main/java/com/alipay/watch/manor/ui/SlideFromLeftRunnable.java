/*
 * Sends the left splash cloud in from the left and back out again. Each leg lasts the activity's
 * defaultDelayMs, so the whole set takes twice that. SlideFromLeftListener toggles the cloud's
 * visibility around it.
 */
package com.alipay.watch.manor.ui;

import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

class SlideFromLeftRunnable implements Runnable {
    final ManorHomeActivity activity;

    SlideFromLeftRunnable(ManorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Type 2 is RELATIVE_TO_PARENT and type 1 is RELATIVE_TO_SELF. x starts one parent width
        // to the left and ends at the laid-out spot, while y does not move.
        TranslateAnimation mAnimationIn = new TranslateAnimation(2, -1.0f, 2, 0.0f, 1, 0.0f, 1, 0.0f);
        mAnimationIn.setFillAfter(false);
        mAnimationIn.setDuration(this.activity.defaultDelayMs);
        TranslateAnimation mAnimationOut = new TranslateAnimation(2, 0.0f, 2, -1.0f, 1, 0.0f, 1, 0.0f);
        mAnimationOut.setFillAfter(false);
        mAnimationOut.setDuration(this.activity.defaultDelayMs);
        mAnimationOut.setStartOffset(mAnimationIn.getDuration());
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(mAnimationIn);
        animationSet.addAnimation(mAnimationOut);
        animationSet.setAnimationListener(new SlideFromLeftListener(this));
        this.activity.splashCloudLeft.startAnimation(animationSet);
    }
}
