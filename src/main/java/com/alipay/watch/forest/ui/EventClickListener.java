/*
 * Click handler for the home page's event entry. It logs an exposure event, builds a JSONObject of
 * parameters and passes it to the activity's startQuizApp.
 */
package com.alipay.watch.forest.ui;

import android.view.View;

import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

class EventClickListener implements View.OnClickListener {
    final ForestHomeActivity homeActivity;

    EventClickListener(ForestHomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void onClick(View v) {
        this.homeActivity.logExp("ForestNew_Home_Event_Clk");
        JSONObject params = new JSONObject();
        try {
            params.a("micro_intent_action", (Object) "goToEvent");
            this.homeActivity.startQuizApp(params);
        } catch (JSONException e) {
            WatchLogger.errorThrowable(e);
        }
    }
}
