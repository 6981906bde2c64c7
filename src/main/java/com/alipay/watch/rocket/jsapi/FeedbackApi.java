/*
 * Submits the "content" text of the JSON parameter as feedback under a fixed category through
 * FeedbackHelper, then answers {"result":"feedback"}.
 */
package com.alipay.watch.rocket.jsapi;

import android.text.TextUtils;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.iot.iotiny.cl.CLJsApiAsync;
import com.alipay.iot.iotiny.cl.CLJsApiBase;
import com.alipay.iot.iotiny.cl.CLJsApiCallback;
import com.alipay.watch.feedback.FeedbackHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackApi extends CLJsApiBase {

    @CLJsApiAsync
    public void feedback(String param, CLJsApiCallback callback) {
        LogAgent.getLogger().debug("FeedbackApi", "feedback: " + param);

        try {
            JSONObject jsonObject = new JSONObject(param);
            String log = jsonObject.optString("content");

            // Empty or missing content skips submission, but the caller still gets the same
            // success answer; only unparseable JSON leaves the callback uncalled.
            if (!TextUtils.isEmpty(log)) {
                FeedbackHelper helper = new FeedbackHelper();
                helper.submitFeedback("alipay_watch_child", log);
            }

            JSONObject ret = new JSONObject();
            ret.put("result", "feedback");
            doAndReleaseCallback(callback, ret.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
