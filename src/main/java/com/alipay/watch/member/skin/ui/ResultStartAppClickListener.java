/*
 * Result-screen handler that calls the activity's startApp with a fixed id string and the JSON
 * given at construction, then finishes the result activity.
 */
package com.alipay.watch.member.skin.ui;

import android.view.View;

import org.json.alipay.JSONObject;

class ResultStartAppClickListener implements View.OnClickListener {
    final ExchangeSkinResultActivity activity;
    final JSONObject json;

    ResultStartAppClickListener(ExchangeSkinResultActivity activity,JSONObject json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void onClick(View v) {
        this.activity.startApp("30000022",json);
        this.activity.finish();
    }
}
