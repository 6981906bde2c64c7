/*
 * Starts or resumes the activity's sway animation, which moves loadingImage around a circle
 * centred on its resting spot. The first run builds a clockwise circle of scaled radius 24 and an
 * infinite, linear 1200 ms animator over its length. Later runs only restart the animator when it
 * is stopped.
 */
package com.alipay.watch.forest.ui;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import com.alipay.watch.common.ui.auto.AutoPxScale;

class StartPathAnimTask implements Runnable {
    final ForestFriendActivity activity;

    StartPathAnimTask(ForestFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The animator is built only once and stored on the activity, so later runs reuse it.
        if (activity.swayAnimator == null) {
            float[] position = new float[2];
            Path path = new Path();
            int radius = 24;
            RectF rectF = new RectF(AutoPxScale.scale(-1 * radius), AutoPxScale.scale(-1 * radius),
                    AutoPxScale.scale(radius), AutoPxScale.scale(radius));
            path.addOval(rectF, Path.Direction.CW);
            // Passing true measures the path as closed, so one cycle covers the full
            // circumference, about 2*pi*24 scaled units.
            PathMeasure pathMeasure = new PathMeasure(path, true);
            activity.swayAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
            activity.swayAnimator.setDuration(1200);
            activity.swayAnimator.setRepeatCount(ValueAnimator.INFINITE);
            activity.swayAnimator.addUpdateListener(new PathAnimUpdateListener(this, pathMeasure, position));
            activity.swayAnimator.setInterpolator(new LinearInterpolator());
            activity.swayAnimator.start();
        } else if (!activity.swayAnimator.isRunning()) {
            activity.swayAnimator.start();
        }
    }
}
