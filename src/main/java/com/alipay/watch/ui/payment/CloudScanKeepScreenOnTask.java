/*
 * Runnable that adds the keep-screen-on flag to the cloud scan pay activity's window, keeping the
 * display awake until the flag is cleared.
 */
package com.alipay.watch.ui.payment;

import android.view.WindowManager;

class CloudScanKeepScreenOnTask implements Runnable {
    final CloudScanPayActivity activity;

    CloudScanKeepScreenOnTask(CloudScanPayActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
