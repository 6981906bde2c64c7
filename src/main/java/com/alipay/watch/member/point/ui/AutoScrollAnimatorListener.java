/*
 * Update listener for the auto-scroll animator that moves the activity's icon list.
 */
package com.alipay.watch.member.point.ui;

import android.animation.ValueAnimator;

/**
 * 动画每次更新时滚动图标列表
 */
class AutoScrollAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final AutoScrollRunnable autoScroller;

    AutoScrollAnimatorListener(AutoScrollRunnable autoScroller) {
        this.autoScroller = autoScroller;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        // The step is a fixed 2 pixels per update and ignores the animated value, so speed follows
        // the update rate: about 120 px per second at 60 updates a second.
        autoScroller.activity.iconList.scrollBy(0, 2);
    }
}
