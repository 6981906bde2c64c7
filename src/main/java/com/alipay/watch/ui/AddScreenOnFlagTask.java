package com.alipay.watch.ui;

import android.view.WindowManager;

class AddScreenOnFlagTask implements Runnable {
    final NFCPayActivity activity;

    AddScreenOnFlagTask(NFCPayActivity nfcPayActivity) {
        this.activity = nfcPayActivity;
    }

    @Override
    public void run() {
        // The display stays lit while this activity's window is shown.
        this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
