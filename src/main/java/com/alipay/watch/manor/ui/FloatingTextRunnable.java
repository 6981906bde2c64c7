/*
 * Fades the feed count text from transparent to opaque over the activity's maxFoodLimit
 * milliseconds. The attached FloatingTextListener sets and shows the text, then requests farm info
 * when the fade ends.
 */
package com.alipay.watch.manor.ui;

import android.animation.ObjectAnimator;

class FloatingTextRunnable implements Runnable {
    final ManorHomeActivity activity;
    final Long amount;

    FloatingTextRunnable(ManorHomeActivity activity, Long amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void run() {
        ObjectAnimator animToPlateY = ObjectAnimator.ofFloat(this.activity.feedCountAnimalTextView, "alpha", 0.0f, 1.0f);
        animToPlateY.setDuration(this.activity.maxFoodLimit);
        animToPlateY.addListener(new FloatingTextListener(this));
        animToPlateY.start();
    }
}
