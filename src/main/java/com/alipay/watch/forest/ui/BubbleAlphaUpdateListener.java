/*
 * Copies each frame of a float ValueAnimator onto the bubble view's alpha; the animator must
 * produce Float values or the cast fails.
 */
package com.alipay.watch.forest.ui;

import android.animation.ValueAnimator;

class BubbleAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ForestHomeActivity.BubbleView bubble;

    BubbleAlphaUpdateListener(ForestHomeActivity.BubbleView bubble) {
        this.bubble = bubble;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (Float) animation.getAnimatedValue();
        this.bubble.setAlpha((float) animatedValue);
    }
}
