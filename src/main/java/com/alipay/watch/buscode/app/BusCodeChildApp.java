/*
 * Entry point for the child bus-code app. It always targets the child bus-code activity through
 * micro_intent_target_activity, with no test-mode or open-status check, then starts the slice.
 */
package com.alipay.watch.buscode.app;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class BusCodeChildApp extends ActivityApplication {
    private static final String TAG = "BusCodeV1App";

    @Override
    protected void openSlice(JSONObject args) {
        try {
            args.put("micro_intent_target_activity", "com.alipay.watch.buscode.ui.child.BusCodeChildActivity");
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable(TAG, "openSlice", e);
        }
        startSlice(args);
    }
}
