/*
 * Adds the keep-screen-on flag to the activity's window, so the display stays lit while the window
 * is visible until the flag is cleared.
 */
package com.alipay.watch.game;

import android.view.Window;
import android.view.WindowManager;

class KeepScreenOnRunnable implements Runnable {

    final GameActivity activity;

    KeepScreenOnRunnable(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Window window = this.activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
