/*
 * Brackets the drive animation started for LeftSwayRunnable. While it plays, the activity's paused
 * flag is set and the left other-chicken layout is shown. On end, the flag is cleared, the layout
 * is hidden but keeps its space, and the page is refreshed for DRIVE.
 */
package com.alipay.watch.manor.ui;

import android.view.View;
import android.view.animation.Animation;

import com.alipay.watch.manor.model.OptionTypeEnum;

class DriveAnimationListener implements Animation.AnimationListener {
    final LeftSwayRunnable owner;

    DriveAnimationListener(LeftSwayRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.owner.activity.paused = false;
        this.owner.activity.leftOtherChickenLayout.setVisibility(View.INVISIBLE);
        this.owner.activity.refreshPage(OptionTypeEnum.DRIVE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.owner.activity.paused = true;
        this.owner.activity.leftOtherChickenLayout.setVisibility(View.VISIBLE);
    }
}
