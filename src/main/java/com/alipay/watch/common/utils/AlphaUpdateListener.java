/*
 * Drives a view's opacity from a running ValueAnimator: on each animation frame the animated value
 * is read as a Float and applied as the view's alpha.
 */
package com.alipay.watch.common.utils;

import android.animation.ValueAnimator;
import android.view.View;

final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final View view;

    AlphaUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = ((Float) animation.getAnimatedValue()).floatValue();
        this.view.setAlpha(value);
    }
}
