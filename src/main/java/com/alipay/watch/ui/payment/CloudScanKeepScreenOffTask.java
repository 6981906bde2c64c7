/*
 * Runnable that clears FLAG_KEEP_SCREEN_ON (value 128) on the CloudScanPayActivity window so the
 * display may sleep again.
 */
package com.alipay.watch.ui.payment;

class CloudScanKeepScreenOffTask implements Runnable {
    final CloudScanPayActivity activity;

    CloudScanKeepScreenOffTask(CloudScanPayActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.getWindow().clearFlags(128);
    }
}
