/*
 * Flies the feed animal image from the feed task layout's screen position to the feed progress
 * view, fading it from transparent to opaque on the way. ChickenFadeInListener then handles the
 * visibility swaps and the food stock update.
 */
package com.alipay.watch.manor.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

class ChickenFadeInRunnable implements Runnable {
    final ManorHomeActivity activity;
    final Long amount;

    ChickenFadeInRunnable(ManorHomeActivity activity, Long amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void run() {
        int[] start = new int[2];
        int[] end = new int[2];
        // Screen positions are read when the runnable runs, so both views must already be laid
        // out, or they read as zero. The raw screen coordinates become the image's x and y values.
        this.activity.feedTaskLayout.getLocationOnScreen(start);
        this.activity.feedProgressView.getLocationOnScreen(end);
        ObjectAnimator animFromPlateY = ObjectAnimator.ofFloat(this.activity.feedTaskAnimalImage, "x", start[0], end[0]);
        ObjectAnimator animToPlateY = ObjectAnimator.ofFloat(this.activity.feedTaskAnimalImage, "y", start[1], end[1]);
        ObjectAnimator alphaInPlateY = ObjectAnimator.ofFloat(this.activity.feedTaskAnimalImage, "alpha", 0.0f, 1.0f);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        // The x, y and alpha animators share one duration and start together, so the image moves
        // in a straight line while it fades in.
        mAnimatorSet.playTogether(animToPlateY, animFromPlateY, alphaInPlateY);
        mAnimatorSet.setDuration(this.activity.maxFoodLimit);
        mAnimatorSet.addListener(new ChickenFadeInListener(this));
        mAnimatorSet.start();
    }
}
