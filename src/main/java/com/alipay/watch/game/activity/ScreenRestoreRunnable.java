/*
 * Undoes ScreenKeepAwakeRunnable five minutes after a resume. It sets brightness back to the value
 * read in onCreate and clears FLAG_KEEP_SCREEN_ON so the screen can turn off again.
 */
package com.alipay.watch.game.activity;

import android.view.WindowManager;

import com.alipay.watch.common.utils.BrightnessUtils;

/**
 * 屏幕恢复亮度
 *
 * @brief 屏幕恢复亮度
 */
class ScreenRestoreRunnable implements Runnable {
    final GameBindingTipsActivity activity;

    ScreenRestoreRunnable(GameBindingTipsActivity bindingTipsActivity) {
        activity = bindingTipsActivity;
    }

    @Override
    public void run() {
        BrightnessUtils.setScreenBrightness(activity, activity.originalBrightness);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
};
