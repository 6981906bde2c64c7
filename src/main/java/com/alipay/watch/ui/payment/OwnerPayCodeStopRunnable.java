/*
 * A Runnable that calls pollPayCode on the held OwnerPayCodeActivity when run; it stops nothing
 * itself.
 */
package com.alipay.watch.ui.payment;

class OwnerPayCodeStopRunnable implements Runnable {
    final OwnerPayCodeActivity activity;

    OwnerPayCodeStopRunnable(OwnerPayCodeActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.pollPayCode();
    }
}
