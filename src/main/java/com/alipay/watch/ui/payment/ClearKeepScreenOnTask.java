/*
 * Undoes KeepScreenOnTask. It restores the brightness stored in the activity's screenBrightness
 * field and clears FLAG_KEEP_SCREEN_ON so the window can dim and sleep again.
 */
package com.alipay.watch.ui.payment;

import android.view.WindowManager;

import com.alipay.watch.common.utils.BrightnessUtils;

class ClearKeepScreenOnTask implements Runnable {
    final CloadScanPayProcessActivity activity;

    ClearKeepScreenOnTask(CloadScanPayProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BrightnessUtils.setScreenBrightness(this.activity, this.activity.screenBrightness);
        this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
