/*
 * Opens the watch binding flow, choosing the try-out binding screen when the source starts with
 * "Try" and the regular binding screen otherwise.
 */
package com.alipay.watch.app;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;

import util.text.StringUtils;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class BindingApp extends ActivityApplication {
    @Override
    protected void openSlice(JSONObject jsonObject) {
        String source = jsonObject.optString("source");
        try {
            // The empty check runs before startsWith. An empty source falls to the regular screen.
            // The match is case-sensitive, so a source of "try" also goes there.
            if (!StringUtils.isEmpty(source) && source.startsWith("Try")) {
                jsonObject.put("micro_intent_target_activity", "com.alipay.watch.tryout.TryBindingActivity");
            } else {
                jsonObject.put("micro_intent_target_activity", "com.alipay.watch.ui.GameWatchBindingActivity");
            }
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable("BindingApp", "openSlice", e);
        }
        startSlice(jsonObject);
    }
}
