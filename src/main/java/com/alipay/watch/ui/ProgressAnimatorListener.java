/*
 * When the progress animation ends, stops and detaches the success animation if one exists,
 * reports result code 1 to the caller and closes the binding screen.
 */
package com.alipay.watch.ui;

import android.animation.Animator;

/**
 * 进度动画完成监听器
 */
class ProgressAnimatorListener implements Animator.AnimatorListener {
    ProgressAnimatorListener(WatchBindingProgressActivity activity) {
        this.activity = activity;
    }
    final WatchBindingProgressActivity activity;
    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // successAnimation may be null here; removing its listeners stops it from calling back
        // into the finishing activity.
        if (activity.successAnimation != null) {
            activity.successAnimation.cancelAnimation();
            activity.successAnimation.removeAllAnimatorListeners();
        }
        activity.setResult(1);
        activity.finish();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
