/*
 * Opens the bill feature by writing a target activity into the launch object and starting it. The
 * action "billAuth" picks the authorization screen, and every other action picks the bill list.
 */
package com.alipay.watch.app;

import android.text.TextUtils;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class BillListApp extends ActivityApplication {
    @Override
    protected void openSlice(JSONObject jsonObject) {
        try {
            if (TextUtils.equals(jsonObject.optString("micro_intent_action"), "billAuth")) {
                jsonObject.put("micro_intent_target_activity", "com.alipay.watch.ui.BillAuthActivity");
            } else {
                jsonObject.put("micro_intent_target_activity", "com.alipay.watch.ui.BillListActivity");
            }
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable("BillListApp", "openSlice", e);
        }
        // This runs even when the put threw, so the slice starts with the object exactly as it
        // arrived.
        startSlice(jsonObject);
    }
}
