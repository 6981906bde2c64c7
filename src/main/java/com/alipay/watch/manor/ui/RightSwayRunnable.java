/*
 * Mirror of the left sway. It slides the right chicken layout two widths to the right over the
 * default delay, and SwayAnimationListener handles visibility and the refresh around it.
 */
package com.alipay.watch.manor.ui;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class RightSwayRunnable implements Runnable {

    final ManorHomeActivity activity;

    RightSwayRunnable(ManorHomeActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        // X moves from 0 to +2 times the view's own width, which takes it fully out of its slot to
        // the right, and Y does not change.
        TranslateAnimation animation = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 2f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);

        animation.setFillAfter(false); // 动画结束后不停留在结束位置
        animation.setDuration(activity.defaultDelayMs);  //动画时间
        activity.rightOtherChickenLayout.setAnimation(animation);
        animation.setAnimationListener(new SwayAnimationListener(this));
        animation.start();
    }
}
