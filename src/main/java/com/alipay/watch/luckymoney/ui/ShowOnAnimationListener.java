/*
 * Animation listener that makes LuckyMonkeyDialogActivity's dialogView VISIBLE when an animation
 * starts, so the view is seen while it animates, and sets it visible again when the animation
 * ends.
 */
package com.alipay.watch.luckymoney.ui;

import android.view.View;
import android.view.animation.Animation;

class ShowOnAnimationListener implements Animation.AnimationListener {
    final LuckyMonkeyDialogActivity activity;

    ShowOnAnimationListener(LuckyMonkeyDialogActivity luckyMonkeyDialogActivity) {
        this.activity = luckyMonkeyDialogActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.dialogView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.dialogView.setVisibility(View.VISIBLE);
    }
}
