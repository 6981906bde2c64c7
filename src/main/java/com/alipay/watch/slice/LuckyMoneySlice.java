/*
 * Picks the target activity from the intent action. goLuckyMoneyShareGift opens the gift share
 * activity, and any other action, including a missing one, opens the home activity. The choice is
 * written into params as micro_intent_target_activity before startSlice. A JSONException from put
 * is only logged, and startSlice still runs with params as they are.
 */
package com.alipay.watch.slice;

import android.text.TextUtils;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

/**
 * A subclass of ActivityApplication which is used to start the specific slice app: LuckyMoneySlice.
 */
public class LuckyMoneySlice extends ActivityApplication {

    @Override
    protected void openSlice(JSONObject params) {
        try {
            String action = params.optString("micro_intent_action");
            if (TextUtils.equals(action, "goLuckyMoneyShareGift")) {
                params.put("micro_intent_target_activity", "com.alipay.watch.luckymoney.ui.LuckyMonkeyGiftSharedActivity");
            } else {
                params.put("micro_intent_target_activity", "com.alipay.watch.luckymoney.ui.LuckyMoneyHomeActivity");
            }
        } catch (JSONException jsonEx) {
            WatchLogger.errorWithTagAndThrowable("LuckyMoneyApp", "openSlice", jsonEx);
        }
        startSlice(params);
    }
}
