/*
 * Runnable that asks the activity of the given CloudScanPayCheckListener to query the payment
 * result again.
 */
package com.alipay.watch.ui.payment;

class ReceiveQrRestartTask implements Runnable {
    final CloudScanPayCheckListener holder;

    ReceiveQrRestartTask(CloudScanPayCheckListener checkListener) {
        this.holder = checkListener;
    }

    public void run() {
        this.holder.activity.queryPayResult();
    }
}
