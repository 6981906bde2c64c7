/*
 * Handles the done button on the donation success screen: it asks the activity to start the home
 * activity slice and then finishes the detail activity.
 */
package com.alipay.watch.pubwelfare.charitydonate.ui;

import android.view.View;

import org.json.alipay.JSONObject;

class DetailBackClickListener implements View.OnClickListener {
    final CharityDonateDetailActivity activity;

    DetailBackClickListener(CharityDonateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JSONObject data = new JSONObject();
        try {
            data.a("micro_intent_target_activity",
                    (Object) "com.alipay.watch.pubwelfare.charitydonate.ui.CharityDonateHomeActivity");
        } catch (Throwable e) {
        }

        activity.startSlice(data);
        // finish() comes after startSlice, so the home screen is requested before this one closes.
        activity.finish();
    }
}
