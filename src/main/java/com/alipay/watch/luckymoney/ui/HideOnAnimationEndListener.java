/*
 * Animation listener for LuckyMonkeyDialogActivity that sets the activity's dialogView to GONE
 * only when an animation ends, so the view stays shown for the whole run and leaves the layout
 * afterwards.
 */
package com.alipay.watch.luckymoney.ui;

import android.view.View;
import android.view.animation.Animation;

class HideOnAnimationEndListener implements Animation.AnimationListener {
    final LuckyMonkeyDialogActivity activity;

    HideOnAnimationEndListener(LuckyMonkeyDialogActivity luckyMonkeyDialogActivity) {
        this.activity = luckyMonkeyDialogActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.dialogView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
