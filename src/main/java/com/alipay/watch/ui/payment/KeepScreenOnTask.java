/*
 * Adds FLAG_KEEP_SCREEN_ON and sets a fixed screen brightness of 225 while the process page is
 * shown. ClearKeepScreenOnTask reverses both.
 */
package com.alipay.watch.ui.payment;

import android.view.WindowManager;

import com.alipay.watch.common.utils.BrightnessUtils;

class KeepScreenOnTask implements Runnable {
    final CloadScanPayProcessActivity activity;

    KeepScreenOnTask(CloadScanPayProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        BrightnessUtils.setScreenBrightness(this.activity, 225);
    }
}
