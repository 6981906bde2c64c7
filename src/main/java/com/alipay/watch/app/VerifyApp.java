/*
 * Opens name verification, showing the guide screen until a stored preference records that the
 * tips were shown, and the check-name screen after that.
 */
package com.alipay.watch.app;

import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class VerifyApp extends ActivityApplication {
    @Override
    protected void openSlice(JSONObject jsonObject) {
        try {
            // The preference is read from the data_cache_file store with a default of false, so a
            // missing entry shows the guide. This method only reads the value and never sets it.
            if (SharedPrefsUtils.getBoolean("data_cache_file", "CHECK\uff3fNAME_TIPS_SHOWN", false)) {
                jsonObject.put("micro_intent_target_activity", "com.alipay.watch.member.verify.ui.CheckNameActivity");
            } else {
                jsonObject.put("micro_intent_target_activity", "com.alipay.watch.member.verify.ui.CheckNameGuideActivity");
            }
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable("VerifyApp", "openSlice", e);
        }
        startSlice(jsonObject);
    }
}
