/*
 * Feeds each frame of the animator built in ProgressArcView.setProgressWithAnim back to that view
 * as the middle segment, holding the first segment full and the last one empty.
 */
package com.alipay.watch.member.point.ui.widget;

import android.animation.ValueAnimator;

class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final ProgressArcView arcView;

    ProgressAnimatorListener(ProgressArcView arcView) {
        this.arcView = arcView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        // 将动画当前值作为当前段的进度并重绘
        float startProgress = (float) animation.getAnimatedValue();

        arcView.setSegmentProgress(1f, startProgress, 0f);
    }
}
