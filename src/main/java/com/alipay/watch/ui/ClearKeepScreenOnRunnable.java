package com.alipay.watch.ui;

import android.view.WindowManager;

class ClearKeepScreenOnRunnable implements Runnable {

    final NFCPayCodeActivity activity;

    ClearKeepScreenOnRunnable(NFCPayCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Clearing the flag lets the screen turn off again.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
