/*
 * When run, keeps the CodepayActivity window on and sets the screen brightness to 225 through
 * BrightnessUtils; CodepayReleaseWakeRunnable reverses both steps.
 */
package com.alipay.watch.ui;

import com.alipay.watch.common.utils.BrightnessUtils;

class CodepayKeepScreenOnRunnable implements Runnable {
    final CodepayActivity activity;

    CodepayKeepScreenOnRunnable(CodepayActivity codepayActivity) {
        this.activity = codepayActivity;
    }

    public void run() {
        // 128 is FLAG_KEEP_SCREEN_ON
        this.activity.getWindow().addFlags(128);
        BrightnessUtils.setScreenBrightness(this.activity, 225);
    }
}
