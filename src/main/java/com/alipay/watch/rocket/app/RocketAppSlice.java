/*
 * Opens the app slice by passing the RocketActivity class name under the key
 * "micro_intent_target_activity" to the params, then starting the slice. If that call throws a
 * JSONException, it is logged and the slice is still started.
 */
package com.alipay.watch.rocket.app;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class RocketAppSlice extends ActivityApplication {

    @Override
    protected void openSlice(JSONObject paramsJson) {
        try {
            paramsJson.a("micro_intent_target_activity", (Object) "com.alipay.watch.rocket.RocketActivity");
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable("RocketApp", "openSlice", e);
        }
        startSlice(paramsJson);
    }
}
