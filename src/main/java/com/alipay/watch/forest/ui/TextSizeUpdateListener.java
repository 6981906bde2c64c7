/*
 * On each animation frame, sets the collected-energy label's text size in pixels to the animator's
 * current value.
 */
package com.alipay.watch.forest.ui;

import android.animation.ValueAnimator;
import android.util.TypedValue;

class TextSizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ForestTreePage page;

    TextSizeUpdateListener(ForestTreePage page) {
        this.page = page;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws.
        float animatedValue = (Float) animation.getAnimatedValue();
        this.page.collectedEnergyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, animatedValue);
    }
}
