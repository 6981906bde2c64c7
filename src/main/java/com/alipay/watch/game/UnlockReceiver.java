/*
 * Broadcast receiver that checks for an unlock action and reads its show flag, defaulting to true;
 * other actions are ignored.
 */
package com.alipay.watch.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UnlockReceiver extends BroadcastReceiver {

    final GameActivity activity;

    UnlockReceiver(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant avoids failing when the intent has no action.
        if ("com.brirevan.i3launcher.action.UNLOCK".equals(intent.getAction())) {
            intent.getBooleanExtra("com.brirevan.i3launcher.extra.UNLOCK_SHOW", true);
        }
    }
}
