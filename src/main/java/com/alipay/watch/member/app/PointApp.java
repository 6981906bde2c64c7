/*
 * Routes the points entry to the achievement screen or the points home screen, then starts the
 * slice. It also exposes a static table of supported mode keys, each with an empty JSONObject.
 */
package com.alipay.watch.member.app;

import android.text.TextUtils;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PointApp extends ActivityApplication {

    private static final String TAG = "PointApp";

    /**
     * Builds a new HashMap on each call, so a caller can change its copy without affecting later
     * calls. Both keys map to empty JSONObjects.
     */
    public static Map<String, JSONObject> getSupportModes() {
        Map<String, JSONObject> result = new HashMap<>();
        result.put("SUPPORT_NEW_GUIDE", new JSONObject());
        result.put("SUPPORT_TRY_OUT", new JSONObject());
        return result;
    }

    @Override
    protected void openSlice(JSONObject input) {
        try {
            // Only an exact, case-sensitive new_skin action opens the achievement screen. Anything
            // else, including null, opens PointHomeActivity.
            if (TextUtils.equals(input.o("micro_intent_action"), "new_skin")) {
                input.a("micro_intent_target_activity", (Object) "com.alipay.watch.member.point.ui.PointNewAchievementActivity");
            } else {
                input.a("micro_intent_target_activity", (Object) "com.alipay.watch.member.point.ui.PointHomeActivity");
            }
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable(TAG, "openSlice", e);
        }
        startSlice(input);
    }
}
