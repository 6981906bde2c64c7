/*
 * Posted by BusCodeCloseChildActivity on each resume. It sets the window's keep-screen-on flag and
 * raises screen brightness to 225. RestoreBrightnessRunnable undoes both steps.
 */
package com.alipay.watch.buscode.ui.child;

import android.view.WindowManager;

import com.alipay.watch.common.utils.BrightnessUtils;

class KeepScreenOnRunnable implements Runnable {

    final BusCodeCloseChildActivity activity;

    KeepScreenOnRunnable(BusCodeCloseChildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BusCodeCloseChildActivity busCodeCloseChildActivity = this.activity;
        busCodeCloseChildActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        BrightnessUtils.setScreenBrightness(busCodeCloseChildActivity, 225);
    }

}
