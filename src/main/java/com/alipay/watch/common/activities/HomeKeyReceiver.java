package com.alipay.watch.common.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the page when the system dialogs are closed by the home key.
 */
class HomeKeyReceiver extends BroadcastReceiver {
    final Activity activity;

    HomeKeyReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("homekey".equals(intent.getStringExtra("reason"))) {
            activity.finish();
        }
    }
}
