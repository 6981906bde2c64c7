/*
 * Copies each value from the progress animator onto the home screen's progress bar, which gives
 * the gradual fill.
 */
package com.alipay.watch.pubwelfare.stepsdonate.ui;

import android.animation.ValueAnimator;

class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final StepsDonateHomeActivity activity;

    ProgressAnimatorListener(StepsDonateHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast holds for animators built with ValueAnimator.ofFloat, as showStateButton builds
        // them.
        float progress = (float) animator.getAnimatedValue();
        activity.progressBar.setProgress(progress);
    }
}
