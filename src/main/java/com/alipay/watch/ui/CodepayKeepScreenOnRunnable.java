/*
 * Keeps the code-pay window awake by adding FLAG_KEEP_SCREEN_ON and sets screen brightness to 225
 * through BrightnessUtils; CodepayReleaseWakeRunnable clears the flag again.
 */
package com.alipay.watch.ui;

import android.view.WindowManager;

import com.alipay.watch.common.utils.BrightnessUtils;

class CodepayKeepScreenOnRunnable implements Runnable {
    final CodepayActivity activity;

    CodepayKeepScreenOnRunnable(CodepayActivity codepayActivity) {
        this.activity = codepayActivity;
    }

    public void run() {
        this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        BrightnessUtils.setScreenBrightness(this.activity, 225);
    }
}
