/*
 * Opens settings directly on the unbind QR code screen, the only target this app sets; a put
 * failure is logged and the slice still starts.
 */
package com.alipay.watch.app;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class SettingsApp extends ActivityApplication {
    @Override
    protected void openSlice(JSONObject jsonObject) {
        try {
            jsonObject.put("micro_intent_target_activity", "com.alipay.watch.ui.WatchUnbindQrcodeActivity");
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable("SettingsApp", "openSlice", e);
        }
        startSlice(jsonObject);
    }
}
