/*
 * Handles the cancel button of the daily-limit dialog. It logs the click, dismisses the dialog,
 * launches app "30000023" with a JSON parameter whose "micro_intent_action" is "consumeRules",
 * then finishes MoneyInputActivity.
 */
package com.alipay.watch.ui.payment;

import android.view.View;

import com.alipay.watch.LogConfigProvider;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

class ConsumeDialogRulesListener implements View.OnClickListener {
    final MoneyInputActivity activity;

    ConsumeDialogRulesListener(MoneyInputActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.logEvent(LogConfigProvider.joinKey("ScanPay",
                "MoneyInput",
                "consumeDialogConcel",
                "Click"), "source=" + this.activity.source);
        this.activity.dialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject();
            // If building the JSON throws, the launch is skipped, but the activity still finishes
            // below.
            jsonObject.put("micro_intent_action", (Object) "consumeRules");
            this.activity.startApp("30000023", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.activity.finish();
    }
}
