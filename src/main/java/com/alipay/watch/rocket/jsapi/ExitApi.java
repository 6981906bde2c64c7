/*
 * Lets page script close the hosting RocketActivity, then answers the callback with
 * {"result":"exitPage"}.
 */
package com.alipay.watch.rocket.jsapi;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.iot.iotiny.cl.CLJsApiAsync;
import com.alipay.iot.iotiny.cl.CLJsApiBase;
import com.alipay.iot.iotiny.cl.CLJsApiCallback;
import com.alipay.watch.rocket.RocketActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ExitApi extends CLJsApiBase {
    private final RocketActivity mActivity;

    public ExitApi(RocketActivity activity) {
        mActivity = activity;
    }

    @CLJsApiAsync
    public void exitPage(String param, CLJsApiCallback callback) {
        LogAgent.getLogger().debug("ExitApi", "exitPage: " + param);

        try {
            // The close is requested before the reply is built, so the callback runs after
            // closeActivity has returned. The param is only logged.
            mActivity.closeActivity();
            JSONObject ret = new JSONObject();
            ret.put("result", "exitPage");
            doAndReleaseCallback(callback, ret.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
