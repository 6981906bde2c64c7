/*
 * Handles the tap on a home-screen dialog's action button. It logs a click event, closes the
 * dialog and marks the park-entry tip as shown, then launches another app and refreshes the
 * activity's tips.
 */
package com.alipay.watch.forest.ui;

import android.app.Dialog;
import android.view.View;

import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.log.WatchLogger;

class ActionDialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    final ForestHomeActivity activity;

    ActionDialogClickListener(ForestHomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.logEvent("ForestNew_Home_Action_Clk");
        this.dialog.dismiss();
        // Written before the launch, so this tip stays marked even if starting the app throws.
        SharedPrefsUtils.putBoolean("data_cache_file", "ParkEntryTipsShown", true);

        try {
            this.activity.startApp("30000011", null);
            SharedPrefsUtils.putBoolean("data_cache_file", "GreenActionTipsShown", true);
            this.activity.hideForestParkTips();
            this.activity.updateGreenActionTips();
        } catch (Throwable e) {
            WatchLogger.errorWithTagAndThrowable("ForestHomeActivity", "EnergyRainClick", e);
        }

    }
}
