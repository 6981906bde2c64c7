/*
 * Opens NFC payment by targeting the NFC permission screen when the watch is bound.
 */
package com.alipay.watch.app;

import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class NfcPayApp extends ActivityApplication {
    @Override
    protected void openSlice(JSONObject jsonObject) {
        try {
            // There is no else branch, so on an unbound watch the object reaches startSlice with
            // no target set by this method.
            if (WatchConfig.isBound()) {
                jsonObject.put("micro_intent_target_activity", "com.alipay.watch.ui.NFCPermissionEnnableActivity");
            }
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable("NFCPayApp", "openSlice", e);
        }
        startSlice(jsonObject);
    }
}
