/*
 * Picks which activity the personal-info entry opens, then starts the slice. The loginPhoneAlipay
 * action selects AuthTipActivity, and any other action selects PersonalInfoActivity.
 */
package com.alipay.watch.member.app;

import android.text.TextUtils;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class PersonalInfoApp extends ActivityApplication {

    @Override
    protected void openSlice(JSONObject input) {
        try {
            if (TextUtils.equals(input.o("micro_intent_action"),"loginPhoneAlipay")){
                input.a("micro_intent_target_activity", (Object) "com.alipay.watch.member.personal.ui.AuthTipActivity");
            } else {
                input.a("micro_intent_target_activity", (Object) "com.alipay.watch.member.personal.ui.PersonalInfoActivity");
            }
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable("PersonalInfoApp", "openSlice", e);
        }
        // This runs after the try/catch, so a caught JSONException is only logged and the slice
        // starts anyway.
        startSlice(input);
    }
}
