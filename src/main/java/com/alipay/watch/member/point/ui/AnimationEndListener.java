/*
 * Hides the bubble when its animation finishes.
 */
package com.alipay.watch.member.point.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationEndListener extends AnimatorListenerAdapter {
    final PointHomeActivity.PointBubbleView bubble;

    AnimationEndListener(PointHomeActivity.PointBubbleView bubble) {
        this.bubble = bubble;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Android also calls onAnimationEnd after onAnimationCancel, so a cancelled animation
        // hides the bubble as well.
        this.bubble.hideBubble();
    }
}
