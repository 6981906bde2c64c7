/*
 * Always targets the feedback screen and starts the slice; if the put fails, the error is logged
 * and the slice starts without a target.
 */
package com.alipay.watch.app;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class FeedbackApp extends ActivityApplication {
    @Override
    protected void openSlice(JSONObject jsonObject) {
        try {
            jsonObject.put("micro_intent_target_activity", "com.alipay.watch.ui.FeedbackActivity");
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable("FeedbackApp", "openSlice", e);
        }
        startSlice(jsonObject);
    }
}
