/*
 * Copies each animated value onto the bubble's x position.
 */
package com.alipay.watch.member.point.ui;

import android.animation.ValueAnimator;

class XAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final PointHomeActivity.PointBubbleView bubble;

    XAnimatorListener(PointHomeActivity.PointBubbleView bubble) {
        this.bubble = bubble;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Needs an int animator such as ValueAnimator.ofInt; the int is widened to the float that
        // setX takes.
        int value = (Integer) animation.getAnimatedValue();
        this.bubble.setX(value);
    }
}
