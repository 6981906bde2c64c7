/*
 * Animates the page's collected-energy text size, applying each Float frame directly as a size in
 * pixels rather than scaled units.
 */
package com.alipay.watch.forest.ui;

import android.animation.ValueAnimator;

class TextSizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ForestTreePage page;

    TextSizeUpdateListener(ForestTreePage page) {
        this.page = page;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (Float) animation.getAnimatedValue();
        // unit 0 = pixels
        this.page.collectedEnergyView.setTextSize(0, animatedValue);
    }
}
