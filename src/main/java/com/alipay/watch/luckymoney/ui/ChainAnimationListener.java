/*
 * Animation listener for LuckyMonkeyDialogActivity that, when an animation ends, starts the same
 * Animation object again on the activity's nextView, which is read at the moment of the end event.
 */
package com.alipay.watch.luckymoney.ui;

import android.view.animation.Animation;

class ChainAnimationListener implements Animation.AnimationListener {
    final LuckyMonkeyDialogActivity activity;

    ChainAnimationListener(LuckyMonkeyDialogActivity luckyMonkeyDialogActivity) {
        this.activity = luckyMonkeyDialogActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.nextView.startAnimation(animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
