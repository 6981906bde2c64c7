/*
 * Runnable that adds window flag 128 (keep screen on) to the given NFC pay activity.
 */
package com.alipay.watch.ui;

class AddScreenOnFlagTask implements Runnable {
    final NFCPayActivity activity;

    AddScreenOnFlagTask(NFCPayActivity nfcPayActivity) {
        this.activity = nfcPayActivity;
    }

    @Override
    public void run() {
        this.activity.getWindow().addFlags(128);
    }
}
