/*
 * Moves an energy bubble on each frame of its fall animation by applying the animator's current
 * float value as the bubble's vertical translation.
 */
package com.alipay.watch.forest.ui.rain;

import android.animation.ValueAnimator;
import android.view.View;

class BubbleAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ForestRainHomeActivity.EnergyBubbleView view;

    BubbleAnimatorUpdateListener(ForestRainHomeActivity.EnergyBubbleView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float y = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // Bubbles are created invisible, so the first frame reveals the bubble before it starts to
        // move.
        view.setVisibility(View.VISIBLE);
        view.setTranslationY(y);
    }
}
