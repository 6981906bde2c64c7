/*
 * Behaves the same as OwnerPayCodeRefreshRunnable: when run, it calls requestPayCode on the held
 * OwnerPayCodeActivity.
 */
package com.alipay.watch.ui.payment;

class OwnerPayCodeRefreshTwoRunnable implements Runnable {
    final OwnerPayCodeActivity activity;

    OwnerPayCodeRefreshTwoRunnable(OwnerPayCodeActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.requestPayCode();
    }
}
