/*
 * Moves the feed animal image from the tip view's icon location to the feed progress view's screen
 * position, with no fade. The move lasts the activity's maxFoodLimit milliseconds, and
 * ChickenMoveListener handles what happens at start and end.
 */
package com.alipay.watch.manor.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

class ChickenMoveRunnable implements Runnable {
    final ManorHomeActivity activity;
    final Long amount;

    ChickenMoveRunnable(ManorHomeActivity activity, Long amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void run() {
        int[] start = new int[2];
        int[] end = new int[2];
        this.activity.customTipView.getIconLocation(start);
        this.activity.feedProgressView.getLocationOnScreen(end);
        ObjectAnimator animFromPlateY = ObjectAnimator.ofFloat(this.activity.feedTaskAnimalImage, "x", start[0], end[0]);
        ObjectAnimator animToPlateY = ObjectAnimator.ofFloat(this.activity.feedTaskAnimalImage, "y", start[1], end[1]);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        // Both animators share one duration and start together, so the path is a straight line and
        // not an L shape.
        mAnimatorSet.playTogether(animToPlateY, animFromPlateY);
        mAnimatorSet.setDuration(this.activity.maxFoodLimit);
        mAnimatorSet.addListener(new ChickenMoveListener(this));
        mAnimatorSet.start();
    }
}
