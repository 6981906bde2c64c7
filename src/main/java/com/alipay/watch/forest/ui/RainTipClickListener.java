/*
 * Handles a tap on the rain tip shown in a dialog over the forest home screen. It logs the click,
 * closes the dialog and marks the park-entry tip as shown, then opens the rain screen in the same
 * steps as the energy-rain entry.
 */
package com.alipay.watch.forest.ui;

import android.app.Dialog;
import android.view.View;

import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.forest.ui.rain.ForestRainHomeActivity;
import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONObject;

class RainTipClickListener implements View.OnClickListener {
    final ForestHomeActivity activity;
    final Dialog dialog;

    RainTipClickListener(ForestHomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.logEvent("ForestNew_Home_Rain_Clk");
        dialog.dismiss();
        // This is stored before the try block, so the park-entry tip stays marked as shown even
        // when opening the rain screen fails.
        SharedPrefsUtils.putBoolean("data_cache_file", "ParkEntryTipsShown", true);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.a("micro_intent_target_activity", (Object) ForestRainHomeActivity.class.getName());
            activity.getPresenter().startSlice(jsonObject);
            SharedPrefsUtils.putBoolean("data_cache_file", "EnergyRainTipsShown", true);
            activity.hideEnergyRain();
            activity.updateGreenActionTips();
        } catch (Throwable e) {
            WatchLogger.errorWithTagAndThrowable("ForestHomeActivity", "EnergyRainClick", e);
        }
    }
}
