/*
 * Clears window flag 128 on the payment code activity's window, undoing KeepScreenOnRunnable,
 * which adds the same flag.
 */
package com.alipay.watch.ui;

class ClearKeepScreenOnRunnable implements Runnable {

    final NFCPayCodeActivity activity;

    ClearKeepScreenOnRunnable(NFCPayCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getWindow().clearFlags(128);
    }
}
