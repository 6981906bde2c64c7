/*
 * Animator update listener that moves the home page's loading energy text vertically to each
 * animated float value. TreeSwayStarter creates it for its repeating animation.
 */
package com.alipay.watch.forest.ui;

import android.animation.ValueAnimator;

class TranslationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final TreeSwayStarter swayStarter;

    TranslationUpdateListener(TreeSwayStarter starter) {
        this.swayStarter = starter;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.swayStarter.homeActivity.loadingEnergyText.setTranslationY(((Float) animation.getAnimatedValue()).floatValue());
    }
}
