/*
 * Picks which red-packet activity class opens, by comparing the action string with two fixed
 * values, then starts the slice. A missing or unknown action falls through to the list activity. A
 * JSONException is only logged, and startSlice still runs with the parameters as they stand.
 */
package com.alipay.watch.kabao;

import android.text.TextUtils;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class KabaoApp extends ActivityApplication {

    @Override
    protected void openSlice(JSONObject param) {
        try {
            // TextUtils.equals treats null safely, so an absent action simply matches neither
            // value and takes the last branch.
            String action = param.o("micro_intent_action");
            if (TextUtils.equals(action, "RedPacketGuide")) {
                param.a("micro_intent_target_activity", (Object) "com.alipay.watch.paybiz.kabao.RedPacketGuideActivity");
            } else if (TextUtils.equals(action, "RedPacketClaim")) {
                param.a("micro_intent_target_activity", (Object) "com.alipay.watch.paybiz.kabao.RedPacketClaimSuccessActivity");
            } else {
                param.a("micro_intent_target_activity", (Object) "com.alipay.watch.paybiz.kabao.RedPacketListActivity");
            }
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable("KabaoApp", "openSlice", e);
        }

        startSlice(param);
    }
}
