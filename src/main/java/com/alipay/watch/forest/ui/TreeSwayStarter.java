/*
 * Starts or resumes the home activity's loading bounce animation, and creates the shared
 * loadingAnimator only on the first run.
 */
package com.alipay.watch.forest.ui;

import android.animation.ValueAnimator;

class TreeSwayStarter implements Runnable {
    final ForestHomeActivity homeActivity;

    TreeSwayStarter(ForestHomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void run() {
        // With a 100 px layout and 30 px text, top is 70 and the values run 0 to 70 to 0 every
        // 1200 ms. Heights read before measurement are 0, and top is fixed once the animator
        // exists.
        float top = (float) (this.homeActivity.loadingEnergyLayout.getMeasuredHeight() - this.homeActivity.loadingEnergyText.getMeasuredHeight());
        if (this.homeActivity.loadingAnimator == null) {
            this.homeActivity.loadingAnimator = ValueAnimator.ofFloat(0.0f, top, 0.0f);
            this.homeActivity.loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
            this.homeActivity.loadingAnimator.addUpdateListener(new TranslationUpdateListener(this));
            this.homeActivity.loadingAnimator.setDuration(1200L);
            this.homeActivity.loadingAnimator.start();
        } else if (!this.homeActivity.loadingAnimator.isRunning()) {
            this.homeActivity.loadingAnimator.start();
        }
    }
}
