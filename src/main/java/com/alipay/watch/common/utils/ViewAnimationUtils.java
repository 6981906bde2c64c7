package com.alipay.watch.common.utils;

import android.animation.ValueAnimator;

/**
 * Lets the app's animations run where the system animator duration scale is switched off (0).
 */
public class ViewAnimationUtils {

    public static void init() {
        prepareAnimation();
    }

    public static void prepareAnimation() {
        try {
            if (ValueAnimator.getDurationScale() == 0f) {
                ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 1f);
            }
        } catch (Throwable t) {
            DebugLog.logException(t);
        }
    }
}
