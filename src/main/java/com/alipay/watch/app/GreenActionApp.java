/*
 * Opens the green action feature, sending a bound watch to the public-welfare action screen and an
 * unbound one to its try-out version.
 */
package com.alipay.watch.app;

import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class GreenActionApp extends ActivityApplication {
    @Override
    protected void openSlice(JSONObject jsonObject) {
        try {
            if (WatchConfig.isBound()) {
                jsonObject.put("micro_intent_target_activity", "com.alipay.watch.pubwelfare.action.PubWelfareActionNewActivity");
            } else {
                jsonObject.put("micro_intent_target_activity", "com.alipay.watch.tryout.TryActionActivity");
            }
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable("GreenActionApp", "openSlice", e);
        }
        // The slice starts even after a logged put failure; in that case this method has added no
        // target key.
        startSlice(jsonObject);
    }
}
