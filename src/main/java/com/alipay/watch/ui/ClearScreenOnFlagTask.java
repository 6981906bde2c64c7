package com.alipay.watch.ui;

import android.view.WindowManager;

class ClearScreenOnFlagTask implements Runnable {
    final NFCPayActivity activity;

    ClearScreenOnFlagTask(NFCPayActivity nfcPayActivity) {
        this.activity = nfcPayActivity;
    }

    @Override
    public void run() {
        // Clearing the flag lets the display time out again.
        this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
