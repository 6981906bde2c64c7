/*
 * Moves the bubble's top edge along a line starting at origin as the animation runs.
 */
package com.alipay.watch.member.point.ui;

import android.animation.ValueAnimator;

class PointHomeTopAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final PointHomeActivity.PointBubbleView bubble;
    final int distance;
    final int origin;

    PointHomeTopAnimatorListener(PointHomeActivity.PointBubbleView bubble, int distance, int origin) {
        this.bubble = bubble;
        this.distance = distance;
        this.origin = origin;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        // Example: value 0.5, distance 40 and origin 100 give top 120. The int cast truncates
        // toward zero, so 0.33 × 10 + 5 = 8.3 becomes 8.
        int newTop = (int) (value * distance + origin);
        bubble.setTop(newTop);
    }
}
