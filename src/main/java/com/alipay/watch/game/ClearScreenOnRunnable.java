/*
 * Clears the keep-screen-on flag from the activity's window, so the display can turn off on its
 * normal timeout again.
 */
package com.alipay.watch.game;

import android.view.Window;
import android.view.WindowManager;

class ClearScreenOnRunnable implements Runnable {

    final GameActivity activity;

    ClearScreenOnRunnable(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Window w = this.activity.getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
