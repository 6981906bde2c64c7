/*
 * Click listener that launches a prepared intent, logs a behavior exposure on success or an error
 * on failure, and then dismisses the dialog.
 */
package com.alipay.watch.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alipay.watch.log.BehaviorLogger;
import com.alipay.watch.log.WatchLogger;

final class GoToMarketListener implements View.OnClickListener {
    final Context context;
    final Dialog dialog;
    final Intent intent;

    GoToMarketListener(Context context, Intent intent, Dialog dialog) {
        this.context = context;
        this.intent = intent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            this.context.startActivity(this.intent);
            BehaviorLogger.logExposureWithExtras("AppUpgrade_Upgrade_Main", "", "MarketInstalled", "goMarket");
        } catch (Throwable th) {
            WatchLogger.errorWithTagAndThrowable("UpgradeHelper", "goToMarket", th);
        }
        // The dismiss runs whether or not the launch succeeded, so the dialog closes even when no
        // activity could start.
        try {
            this.dialog.dismiss();
        } catch (Throwable th2) {
        }
    }
}
