/*
 * Adds FLAG_KEEP_SCREEN_ON and sets a fixed brightness of 225 while the receive QR screen is
 * shown. ReceiveQrClearKeepScreenTask clears the flag again.
 */
package com.alipay.watch.ui.payment;

import android.view.WindowManager;

import com.alipay.watch.common.utils.BrightnessUtils;

class ReceiveQrKeepScreenOnTask implements Runnable {
    final QinziReceiveQrCodeActivity activity;

    ReceiveQrKeepScreenOnTask(QinziReceiveQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        BrightnessUtils.setScreenBrightness(this.activity, 225);
    }
}
