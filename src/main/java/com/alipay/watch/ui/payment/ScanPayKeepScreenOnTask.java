/*
 * Runnable that sets FLAG_KEEP_SCREEN_ON (value 128) on the ScanPayActivity window, keeping the
 * display awake.
 */
package com.alipay.watch.ui.payment;

class ScanPayKeepScreenOnTask implements Runnable {
    final ScanPayActivity activity;

    ScanPayKeepScreenOnTask(ScanPayActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.getWindow().addFlags(128);
    }
}
