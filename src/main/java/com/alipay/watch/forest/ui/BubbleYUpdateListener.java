/*
 * Applies each Integer frame of a ValueAnimator as the bubble's y position; it needs an int
 * animator, since a Float value would fail the cast.
 */
package com.alipay.watch.forest.ui;

import android.animation.ValueAnimator;

class BubbleYUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ForestHomeActivity.BubbleView bubble;

    BubbleYUpdateListener(ForestHomeActivity.BubbleView bubble) {
        this.bubble = bubble;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (Integer) animation.getAnimatedValue();
        this.bubble.setY((float) animatedValue);
    }
}
