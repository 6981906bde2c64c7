/*
 * Reverses ReceiveQrKeepScreenOnTask. It sets screen brightness from the activity's screenWidth
 * field and clears FLAG_KEEP_SCREEN_ON so the window can dim and sleep again.
 */
package com.alipay.watch.ui.payment;

import android.view.WindowManager;

import com.alipay.watch.common.utils.BrightnessUtils;

class ReceiveQrClearKeepScreenTask implements Runnable {
    final QinziReceiveQrCodeActivity activity;

    ReceiveQrClearKeepScreenTask(QinziReceiveQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BrightnessUtils.setScreenBrightness(this.activity, this.activity.screenWidth);
        this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
