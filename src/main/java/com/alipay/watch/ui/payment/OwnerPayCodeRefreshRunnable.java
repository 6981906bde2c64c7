/*
 * A Runnable that calls requestPayCode on the held OwnerPayCodeActivity, so a pay-code refresh can
 * be posted or scheduled.
 */
package com.alipay.watch.ui.payment;

class OwnerPayCodeRefreshRunnable implements Runnable {
    final OwnerPayCodeActivity activity;

    OwnerPayCodeRefreshRunnable(OwnerPayCodeActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.requestPayCode();
    }
}
