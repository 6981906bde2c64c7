/*
 * Runnable that adds the keep-screen-on flag to the scan pay activity's window, keeping the
 * display awake until the flag is cleared.
 */
package com.alipay.watch.ui.payment;

import android.view.WindowManager;

class ScanPayKeepScreenOnTask implements Runnable {
    final ScanPayActivity activity;

    ScanPayKeepScreenOnTask(ScanPayActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
