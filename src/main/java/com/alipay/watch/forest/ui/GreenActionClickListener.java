/*
 * Handles a tap on the green-action tip: it stores that the tip was shown, hides the forest-park
 * tip and refreshes the green-action tips on the home activity.
 */
package com.alipay.watch.forest.ui;

import android.view.View;

import com.alipay.watch.common.utils.SharedPrefsUtils;

class GreenActionClickListener implements View.OnClickListener {
    final ForestHomeActivity activity;

    GreenActionClickListener(ForestHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPrefsUtils.putBoolean("data_cache_file", "GreenActionTipsShown", true);
        activity.hideForestParkTips();
        activity.updateGreenActionTips();
    }
}
