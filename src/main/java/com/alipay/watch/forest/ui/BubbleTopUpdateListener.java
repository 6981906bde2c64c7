/*
 * Moves a bubble's top each frame to offsetTop plus startTop times the animated value, truncated
 * to int; with offsetTop 100, startTop 20 and value 0.5 the top becomes 110.
 */
package com.alipay.watch.forest.ui;

import android.animation.ValueAnimator;

class BubbleTopUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final int offsetTop;
    final int startTop;
    final ForestTreePage.EnergyBubbleView bubble;

    BubbleTopUpdateListener(ForestTreePage.EnergyBubbleView bubble, int startTop, int offsetTop) {
        this.bubble = bubble;
        this.startTop = startTop;
        this.offsetTop = offsetTop;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (Float) animation.getAnimatedValue();
        this.bubble.setTop((int) ((float) this.offsetTop + (float) this.startTop * animatedValue));
    }
}
