/*
 * Runnable that clears FLAG_KEEP_SCREEN_ON (value 128) on the ScanPayActivity window so the
 * display may sleep.
 */
package com.alipay.watch.ui.payment;

class ScanPayKeepScreenOffTask implements Runnable {
    final ScanPayActivity activity;

    ScanPayKeepScreenOffTask(ScanPayActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.getWindow().clearFlags(128);
    }
}
