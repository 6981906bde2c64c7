/*
 * Undoes CodepayKeepScreenOnRunnable. It sets screen brightness through BrightnessUtils, using the
 * activity's statusBarHeight field as the value, then clears FLAG_KEEP_SCREEN_ON so the screen can
 * turn off.
 */
package com.alipay.watch.ui;

import android.view.WindowManager;

import com.alipay.watch.common.utils.BrightnessUtils;

class CodepayReleaseWakeRunnable implements Runnable {
    final CodepayActivity activity;

    CodepayReleaseWakeRunnable(CodepayActivity codepayActivity) {
        this.activity = codepayActivity;
    }

    public void run() {
        BrightnessUtils.setScreenBrightness(this.activity, this.activity.statusBarHeight);
        this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
