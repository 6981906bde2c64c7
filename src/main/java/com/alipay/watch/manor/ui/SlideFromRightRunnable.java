/*
 * Sends the right splash cloud in from the right and back out again. Each leg lasts the activity's
 * defaultDelayMs, and the second leg waits for the first. SlideFromRightListener toggles the
 * cloud's visibility.
 */
package com.alipay.watch.manor.ui;

import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

class SlideFromRightRunnable implements Runnable {
    final ManorHomeActivity activity;

    SlideFromRightRunnable(ManorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Type 2 is RELATIVE_TO_PARENT: x starts one parent width to the right and ends at the
        // laid-out spot, while y does not move.
        TranslateAnimation mAnimationIn = new TranslateAnimation(2, 1.0f, 2, 0.0f, 1, 0.0f, 1, 0.0f);
        mAnimationIn.setFillAfter(false);
        mAnimationIn.setDuration(this.activity.defaultDelayMs);
        TranslateAnimation mAnimationOut = new TranslateAnimation(2, 0.0f, 2, 1.0f, 1, 0.0f, 1, 0.0f);
        mAnimationOut.setFillAfter(false);
        mAnimationOut.setDuration(this.activity.defaultDelayMs);
        // The out leg starts after the in leg. If defaultDelayMs were 300, the in leg would run
        // from 0 to 300 ms and the out leg from 300 to 600 ms.
        mAnimationOut.setStartOffset(mAnimationIn.getDuration());
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(mAnimationIn);
        animationSet.addAnimation(mAnimationOut);
        animationSet.setAnimationListener(new SlideFromRightListener(this));
        this.activity.splashCloudRight.startAnimation(animationSet);
    }
}
