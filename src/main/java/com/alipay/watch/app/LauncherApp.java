/*
 * Opens the home screen, picking the student-card main screen when that feature flag is set and
 * the bound main screen otherwise.
 */
package com.alipay.watch.app;

import com.alipay.watch.binding.FeatureFlags;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class LauncherApp extends ActivityApplication {
    @Override
    protected void openSlice(JSONObject jsonObject) {
        try {
            // The flag is a static field read on every open, so the choice follows its value at
            // call time rather than a value fixed at registration.
            if (FeatureFlags.isStudentCard) {
                jsonObject.put("micro_intent_target_activity", "com.alipay.watch.ui.StudentCardMainActivity");
            } else {
                jsonObject.put("micro_intent_target_activity", "com.alipay.watch.ui.WatchBoundMainActivity");
            }
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable("LauncherApp", "openSlice", e);
        }
        startSlice(jsonObject);
    }
}
