/*
 * Always targets the manor home screen; a failed put is only logged, and the slice is started
 * anyway.
 */
package com.alipay.watch.app;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class PubWelfareApp extends ActivityApplication {
    @Override
    protected void openSlice(JSONObject jsonObject) {
        try {
            jsonObject.put("micro_intent_target_activity", "com.alipay.watch.manor.ui.ManorHomeActivity");
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable("PubWelfareApp", "openSlice", e);
        }
        startSlice(jsonObject);
    }
}
