/*
 * Adds FLAG_KEEP_SCREEN_ON to the NFCPayCodeActivity window each time it runs;
 * ClearKeepScreenOnRunnable clears the same flag.
 */
package com.alipay.watch.ui;

import android.view.WindowManager;

class KeepScreenOnRunnable implements Runnable {

    final NFCPayCodeActivity activity;

    KeepScreenOnRunnable(NFCPayCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Kept while this page shows.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
