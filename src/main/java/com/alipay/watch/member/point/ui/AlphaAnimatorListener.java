/*
 * Copies each animated value onto the bubble's alpha.
 */
package com.alipay.watch.member.point.ui;

import android.animation.ValueAnimator;

class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final PointHomeActivity.PointBubbleView bubble;

    AlphaAnimatorListener(PointHomeActivity.PointBubbleView bubble) {
        this.bubble = bubble;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float animator such as ValueAnimator.ofFloat; an int animator would
        // throw ClassCastException here.
        float value = (Float) animation.getAnimatedValue();
        this.bubble.setAlpha(value);
    }
}
