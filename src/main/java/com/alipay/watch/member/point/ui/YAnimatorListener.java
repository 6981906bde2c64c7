/*
 * Copies each animated value onto the bubble's y position.
 */
package com.alipay.watch.member.point.ui;

import android.animation.ValueAnimator;

class YAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final PointHomeActivity.PointBubbleView bubble;

    YAnimatorListener(PointHomeActivity.PointBubbleView bubble) {
        this.bubble = bubble;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Needs an int animator such as ValueAnimator.ofInt; the int is widened to the float that
        // setY takes.
        int value = (Integer) animation.getAnimatedValue();
        this.bubble.setY(value);
    }
}
