/*
 * Opens code payment: a bound watch goes to the payment code screen, and an unbound one goes to
 * the shared try-out pay screen.
 */
package com.alipay.watch.app;

import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class CodePayApp extends ActivityApplication {
    @Override
    protected void openSlice(JSONObject jsonObject) {
        try {
            if (WatchConfig.isBound()) {
                jsonObject.put("micro_intent_target_activity", "com.alipay.watch.ui.CodepayActivity");
            } else {
                // The caller's app id is added only on the unbound path, next to the try-out
                // target that several pay apps share.
                jsonObject.put("fromAppId", (Object) getAppId());
                jsonObject.put("micro_intent_target_activity", "com.alipay.watch.tryout.PayActivity");
            }
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable("CodePayApp", "openSlice", e);
        }
        startSlice(jsonObject);
    }
}
