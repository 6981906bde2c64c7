/*
 * Brackets the right sway animation. While the animation runs, the activity's paused flag is set
 * and the right layout is visible. At the end the flag is cleared, the layout is hidden, and the
 * page refreshes with DRIVE.
 */
package com.alipay.watch.manor.ui;

import android.view.View;
import android.view.animation.Animation;

import com.alipay.watch.manor.model.OptionTypeEnum;

class SwayAnimationListener implements Animation.AnimationListener {

    final RightSwayRunnable sway;

    SwayAnimationListener(RightSwayRunnable r) {
        sway = r;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        sway.activity.paused = true;
        // The layout is made visible at the start so the slide can be seen even if the layout was
        // hidden before.
        sway.activity.rightOtherChickenLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        sway.activity.paused = false;
        // Fill-after is off, so the view returns to its slot when the animation ends. Hiding it
        // here keeps it from reappearing there.
        sway.activity.rightOtherChickenLayout.setVisibility(View.INVISIBLE);
        sway.activity.refreshPage(OptionTypeEnum.DRIVE);
    }
}
