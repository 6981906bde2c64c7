/*
 * Runnable that clears window flag 128 (keep screen on) from the given NFC pay activity.
 */
package com.alipay.watch.ui;

class ClearScreenOnFlagTask implements Runnable {
    final NFCPayActivity activity;

    ClearScreenOnFlagTask(NFCPayActivity nfcPayActivity) {
        this.activity = nfcPayActivity;
    }

    @Override
    public void run() {
        this.activity.getWindow().clearFlags(128);
    }
}
