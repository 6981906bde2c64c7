/*
 * Slides the left chicken layout two of its own widths to the left over the activity's default
 * delay, with a drive animation listener attached to the animation.
 */
package com.alipay.watch.manor.ui;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class LeftSwayRunnable implements Runnable {

    final ManorHomeActivity activity;

    LeftSwayRunnable(ManorHomeActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        // X moves from 0 to -2 times the view's own width, which takes it fully out of its slot,
        // and Y does not change.
        TranslateAnimation animation = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -2f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);

        animation.setFillAfter(false); // 动画结束后不停留在结束位置
        animation.setDuration(activity.defaultDelayMs);  //动画时间
        activity.leftOtherChickenLayout.setAnimation(animation);
        animation.setAnimationListener(new DriveAnimationListener(this));
        animation.start();
    }
}
