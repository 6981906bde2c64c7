/*
 * Adds window flag 128 to the payment code activity's window; ClearKeepScreenOnRunnable removes
 * the same flag again.
 */
package com.alipay.watch.ui;

class KeepScreenOnRunnable implements Runnable {

    final NFCPayCodeActivity activity;

    KeepScreenOnRunnable(NFCPayCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getWindow().addFlags(128);
    }
}
