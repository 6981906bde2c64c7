/*
 * Handles a tap on the energy-rain entry of the forest home screen. It asks the home activity's
 * presenter to open the rain screen, records in shared preferences that the energy-rain tip was
 * shown, then hides the entry and refreshes the green-action tips.
 */
package com.alipay.watch.forest.ui;

import android.view.View;

import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.forest.ui.rain.ForestRainHomeActivity;
import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONObject;

class EnergyRainClickListener implements View.OnClickListener {
    final ForestHomeActivity activity;

    EnergyRainClickListener(ForestHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If startSlice throws, the preference flag and the hide and refresh steps are skipped,
        // and the error is only logged, so the tap never crashes the screen.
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
