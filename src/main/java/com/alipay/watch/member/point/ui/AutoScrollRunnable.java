/*
 * Starts the endless auto-scroll of the icon list by creating the activity's shared animator.
 */
package com.alipay.watch.member.point.ui;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * 自动滚动的任务
 */
class AutoScrollRunnable implements Runnable {
     final PointMallDefaultActivity activity;

    AutoScrollRunnable(PointMallDefaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The null check keeps repeated posts from stacking animators; PointMallCloseClickListener
        // cancels the animator and sets the field back to null.
        if (activity.animator == null) {
            // The duration and animated value only keep update callbacks coming; the infinite
            // repeat keeps them running until cancelled.
            activity.animator = ValueAnimator.ofInt(2);
            activity.animator.setDuration(1000L);
            activity.animator.setRepeatCount(ValueAnimator.INFINITE);

            activity.animator.addUpdateListener(new AutoScrollAnimatorListener(this));

            // 匀速
            activity.animator.setInterpolator(new LinearInterpolator());
            activity.animator.start();
        }
    }
}
