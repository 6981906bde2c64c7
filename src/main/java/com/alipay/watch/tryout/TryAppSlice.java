/*
 * Opens the try-out entry by naming TryOutHomeActivity as the target activity in the launch data,
 * then starts the slice with that data.
 */
package com.alipay.watch.tryout;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class TryAppSlice extends ActivityApplication {
    @Override
    protected void openSlice(JSONObject intentFilter) {
        try {
            String targetActivity = TryOutHomeActivity.class.getName();
            intentFilter.a("micro_intent_target_activity", (Object) targetActivity);
        } catch (JSONException e) {
            // A failure to add the target is only logged. The slice still starts with the launch
            // data as it was.
            WatchLogger.errorWithTagAndThrowable("TryApp", "openSlice", e);
        }
        startSlice(intentFilter);
    }
}
