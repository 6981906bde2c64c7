/*
 * Reacts to the flight of the feed animal image from the tip icon. When the move starts, it swaps
 * the feed task layout for the image. When it ends, it hides the image and passes the stored
 * amount to the activity's food stock update.
 */
package com.alipay.watch.manor.ui;

import android.animation.Animator;
import android.view.View;

class ChickenMoveListener implements Animator.AnimatorListener {
    final ChickenMoveRunnable owner;

    ChickenMoveListener(ChickenMoveRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.owner.activity.feedTaskAnimalImage.setVisibility(View.GONE);
        ChickenMoveRunnable chickenMoveRunnable = this.owner;
        chickenMoveRunnable.activity.updateFoodStock(chickenMoveRunnable.amount);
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
