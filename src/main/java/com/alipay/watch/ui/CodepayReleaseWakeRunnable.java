/*
 * Undoes CodepayKeepScreenOnRunnable when run: sets the screen brightness to the value held in the
 * activity's statusBarHeight field and lets the window turn off again.
 */
package com.alipay.watch.ui;

import com.alipay.watch.common.utils.BrightnessUtils;

class CodepayReleaseWakeRunnable implements Runnable {
    final CodepayActivity activity;

    CodepayReleaseWakeRunnable(CodepayActivity codepayActivity) {
        this.activity = codepayActivity;
    }

    public void run() {
        BrightnessUtils.setScreenBrightness(this.activity, this.activity.statusBarHeight);
        // 128 is FLAG_KEEP_SCREEN_ON
        this.activity.getWindow().clearFlags(128);
    }
}
