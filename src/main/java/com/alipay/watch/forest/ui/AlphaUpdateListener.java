/*
 * Feeds each frame of a float ValueAnimator into the alpha of the page's collected-energy view, so
 * the animator's range decides the fade.
 */
package com.alipay.watch.forest.ui;

import android.animation.ValueAnimator;

class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ForestTreePage page;

    AlphaUpdateListener(ForestTreePage page) {
        this.page = page;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (Float)animation.getAnimatedValue();
        this.page.collectedEnergyView.setAlpha(animatedValue);
    }
}
