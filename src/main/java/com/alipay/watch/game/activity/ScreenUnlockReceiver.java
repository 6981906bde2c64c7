/*
 * Broadcast receiver that sets the binding tips activity's bindingChecked flag from screen-off and
 * unlock broadcasts; whenever the flag ends up true, it cancels any pending releaseAwakeRunnable
 * and runs it at once.
 */
package com.alipay.watch.game.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScreenUnlockReceiver extends BroadcastReceiver {

    final GameBindingTipsActivity outerActivity;

    ScreenUnlockReceiver(GameBindingTipsActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            outerActivity.bindingChecked = true;
            // Removing the pending post before running it stops the release from running again
            // later.
            outerActivity.handler.removeCallbacks(outerActivity.releaseAwakeRunnable);
            if (outerActivity.releaseAwakeRunnable != null) {
                outerActivity.releaseAwakeRunnable.run();
            }
        } else if ("com.brirevan.i3launcher.action.UNLOCK".equals(intent.getAction())) {
            // The extra defaults to true, so an unlock broadcast without it counts as shown and
            // triggers the immediate release.
            outerActivity.bindingChecked = intent.getBooleanExtra(
                    "com.brirevan.i3launcher.extra.UNLOCK_SHOW", true);
            if (outerActivity.bindingChecked) {
                outerActivity.handler.removeCallbacks(outerActivity.releaseAwakeRunnable);
                if (outerActivity.releaseAwakeRunnable != null) {
                    outerActivity.releaseAwakeRunnable.run();
                }
            }
        }
    }
}
