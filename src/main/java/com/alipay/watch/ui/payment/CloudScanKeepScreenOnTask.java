/*
 * Runnable that sets FLAG_KEEP_SCREEN_ON (value 128) on the CloudScanPayActivity window, keeping
 * the display awake.
 */
package com.alipay.watch.ui.payment;

class CloudScanKeepScreenOnTask implements Runnable {
    final CloudScanPayActivity activity;

    CloudScanKeepScreenOnTask(CloudScanPayActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.getWindow().addFlags(128);
    }
}
