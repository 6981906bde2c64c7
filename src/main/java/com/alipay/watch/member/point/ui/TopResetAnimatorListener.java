/*
 * Snaps the bubble's top back to a fixed value when its animation stops, whether it ends normally
 * or is cancelled.
 */
package com.alipay.watch.member.point.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class TopResetAnimatorListener extends AnimatorListenerAdapter {
    final PointHomeActivity.PointBubbleView bubble;
    final int top;

    TopResetAnimatorListener(PointHomeActivity.PointBubbleView bubble, int top) {
        this.bubble = bubble;
        this.top = top;
    }

    /**
     * On cancel, Android calls onAnimationCancel and then onAnimationEnd, so setTop runs twice
     * with the same value and the end result is unchanged.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        bubble.setTop(top);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        bubble.setTop(top);
    }
}
