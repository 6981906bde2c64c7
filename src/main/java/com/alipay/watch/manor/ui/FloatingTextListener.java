/*
 * Shows the feed amount text while its fade-in runs and hides it afterwards. An end also asks the
 * presenter for fresh farm info tagged FEED_FINISHED.
 */
package com.alipay.watch.manor.ui;

import android.animation.Animator;
import android.view.View;

import com.alipay.watch.manor.model.OptionTypeEnum;

class FloatingTextListener implements Animator.AnimatorListener {
    final FloatingTextRunnable owner;

    FloatingTextListener(FloatingTextRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.owner.activity.feedCountAnimalTextView.setVisibility(View.GONE);
        this.owner.activity.getPresenter().requestFarmInfo(0L, true, OptionTypeEnum.FEED_FINISHED, "T");
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Animator.cancel is followed by onAnimationEnd, so the farm info request still happens
        // after a cancel.
        this.owner.activity.feedCountAnimalTextView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // An amount of 180 is shown as +180g.
        this.owner.activity.feedCountAnimalTextView.setText("+" + this.owner.amount + "g");
        this.owner.activity.feedCountAnimalTextView.setVisibility(View.VISIBLE);
    }
}
