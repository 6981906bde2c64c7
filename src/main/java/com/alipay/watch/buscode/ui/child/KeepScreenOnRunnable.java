/*
 * Posted by BusCodeCloseChildActivity.onResume to keep the window awake and push brightness to 225
 * through BrightnessUtils. RestoreBrightnessRunnable later undoes both.
 */
package com.alipay.watch.buscode.ui.child;

import com.alipay.watch.common.utils.BrightnessUtils;

class KeepScreenOnRunnable implements Runnable {

    final BusCodeCloseChildActivity activity;

    KeepScreenOnRunnable(BusCodeCloseChildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BusCodeCloseChildActivity busCodeCloseChildActivity = this.activity;
        // 128 = FLAG_KEEP_SCREEN_ON
        busCodeCloseChildActivity.getWindow().addFlags(128);
        BrightnessUtils.setScreenBrightness(busCodeCloseChildActivity, 225);
    }

}
