/*
 * Drops the egg animation view from the egg progress bar's screen y to the donate egg item's
 * screen y, speeding up as it falls. The drop lasts defaultFoodStock milliseconds, and
 * TranslateYListener handles visibility.
 */
package com.alipay.watch.manor.ui;

import android.animation.ObjectAnimator;
import android.view.animation.AccelerateInterpolator;

class TranslateYRunnable implements Runnable {
    final ManorHomeActivity activity;

    TranslateYRunnable(ManorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int[] start = new int[2];
        int[] end = new int[2];
        this.activity.eggProgressBar.getLocationOnScreen(start);
        this.activity.donateEggItemView.getLocationOnScreen(end);
        ObjectAnimator animToPlateY = ObjectAnimator.ofFloat(this.activity.eggAnimationView, "translationY", (float) start[1], (float) end[1]);
        animToPlateY.addListener(new TranslateYListener(this));
        // An AccelerateInterpolator with factor 2 follows t to the fourth power. At half the
        // duration, the view has covered 1/16 of the distance.
        animToPlateY.setDuration(this.activity.defaultFoodStock).setInterpolator(new AccelerateInterpolator(2.0f));
        animToPlateY.start();
    }
}
