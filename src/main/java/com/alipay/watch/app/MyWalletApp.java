/*
 * Opens the wallet, sending the action "consumeRules" to the consume-rules screen and any other
 * action to the balance screen.
 */
package com.alipay.watch.app;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class MyWalletApp extends ActivityApplication {
    @Override
    protected void openSlice(JSONObject jsonObject) {
        // Only an exact match on "consumeRules" selects that screen; any other action, an absent
        // one included, leads to the balance screen.
        String action = jsonObject.optString("micro_intent_action");
        try {
            if ("consumeRules".equals(action)) {
                jsonObject.put("micro_intent_target_activity", "com.alipay.watch.ui.wallet.ConsumeRulesActivity");
            } else {
                jsonObject.put("micro_intent_target_activity", "com.alipay.watch.ui.wallet.MyBalanceActivity");
            }
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable("MyWalletApp", "openSlice", e);
        }
        startSlice(jsonObject);
    }
}
