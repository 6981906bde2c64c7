/*
 * Opens the app center. It names the target activity in the launch parameters, then starts the
 * slice.
 */
package com.alipay.watch.biz.appcenter.slice;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class AppCenterSlice extends ActivityApplication {

    @Override
    protected void openSlice(JSONObject param) {
        try {
            // This key tells startSlice which activity class to open.
            param.put("micro_intent_target_activity", "com.alipay.watch.appcenter.ui.AppCenterHomeActivity");
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable("AppCenterApp", "openSlice", e);
        }
        // The slice starts even when the put failed, with the parameters as they were.
        startSlice(param);
    }
}
