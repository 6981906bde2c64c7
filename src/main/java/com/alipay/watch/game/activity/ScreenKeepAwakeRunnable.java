/*
 * Keeps the binding screen lit by adding FLAG_KEEP_SCREEN_ON and setting brightness to 225. It is
 * posted on each resume and undone five minutes later by ScreenRestoreRunnable.
 */
package com.alipay.watch.game.activity;

import android.view.WindowManager;

import com.alipay.watch.common.utils.BrightnessUtils;

/**
 * @brief Screen保持常亮
 */
class ScreenKeepAwakeRunnable implements Runnable {
    final GameBindingTipsActivity activity;

    ScreenKeepAwakeRunnable(GameBindingTipsActivity bindingTipsActivity) {
        activity = bindingTipsActivity;
    }

    @Override
    public void run() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        BrightnessUtils.setScreenBrightness(activity, 225);
    }
};
