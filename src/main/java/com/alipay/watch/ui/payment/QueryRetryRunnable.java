/*
 * A Runnable that calls queryPayResult again on the callback's activity; ScanPayResultCallback
 * schedules it with a delay taken from amountSteps.
 */
package com.alipay.watch.ui.payment;

class QueryRetryRunnable implements Runnable {
    final ScanPayResultCallback callback;

    QueryRetryRunnable(ScanPayResultCallback callback) {
        this.callback = callback;
    }

    public void run() {
        this.callback.activity.queryPayResult();
    }
}
