/*
 * Undoes KeepScreenOnRunnable by setting brightness back to the value the activity read in
 * createView and clearing keep-screen-on. The activity runs it on timeout and directly on each
 * pause.
 */
package com.alipay.watch.buscode.ui.child;

import android.view.WindowManager;

import com.alipay.watch.common.utils.BrightnessUtils;

class RestoreBrightnessRunnable implements Runnable {

    final BusCodeCloseChildActivity activity;

    RestoreBrightnessRunnable(BusCodeCloseChildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BrightnessUtils.setScreenBrightness(this.activity, this.activity.savedBrightness);
        this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

}
