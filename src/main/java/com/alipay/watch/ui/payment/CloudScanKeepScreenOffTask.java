/*
 * Runnable that clears the keep-screen-on flag on the cloud scan pay activity's window, so the
 * display can time out again.
 */
package com.alipay.watch.ui.payment;

import android.view.WindowManager;

class CloudScanKeepScreenOffTask implements Runnable {
    final CloudScanPayActivity activity;

    CloudScanKeepScreenOffTask(CloudScanPayActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
