/*
 * Moves ForestFriendActivity's loadingImage along a measured path: each animated value is a
 * distance along the path, and getPosTan turns it into x and y in the reused position array.
 */
package com.alipay.watch.forest.ui;

import android.animation.ValueAnimator;
import android.graphics.PathMeasure;

class PathAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final PathMeasure pathMeasure;
    final float[] position;
    final StartPathAnimTask startPathAnimTask;

    PathAnimUpdateListener(StartPathAnimTask startPathAnimTask, PathMeasure pathMeasure, float[] position) {
        this.startPathAnimTask = startPathAnimTask;
        this.pathMeasure = pathMeasure;
        this.position = position;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        //得到0-pathmeasure的dis值，通过getPosTan找到该位置在原来路径的位置。
        float dis = (Float) animation.getAnimatedValue();
        pathMeasure.getPosTan(dis, position, null);
        startPathAnimTask.activity.loadingImage.setTranslationX(position[0]);
        // Y is negated, so the on-screen motion is the path mirrored vertically.
        startPathAnimTask.activity.loadingImage.setTranslationY(-position[1]);
    }
}
