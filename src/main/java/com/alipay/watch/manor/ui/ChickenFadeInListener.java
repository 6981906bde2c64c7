/*
 * Reacts to the fade-in flight of the feed animal image. When the flight starts, it hides the feed
 * task layout and shows the image. When it ends, it hides the image and passes the runnable's
 * amount to the activity's food stock update.
 */
package com.alipay.watch.manor.ui;

import android.animation.Animator;
import android.view.View;

class ChickenFadeInListener implements Animator.AnimatorListener {
    final ChickenFadeInRunnable owner;

    ChickenFadeInListener(ChickenFadeInRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animator.cancel also calls onAnimationEnd, so the stock update still runs after a
        // cancel.
        this.owner.activity.feedTaskAnimalImage.setVisibility(View.GONE);
        ChickenFadeInRunnable chickenFadeInRunnable = this.owner;
        chickenFadeInRunnable.activity.updateFoodStock(chickenFadeInRunnable.amount);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.owner.activity.feedTaskLayout.setVisibility(View.GONE);
        this.owner.activity.feedTaskAnimalImage.setVisibility(View.VISIBLE);
    }
}
