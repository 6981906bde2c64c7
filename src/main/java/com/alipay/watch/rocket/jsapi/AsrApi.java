/*
 * Exposes speech recognition start and stop to page script. Each call forwards to one lazily
 * created RocketAsrBridge and then answers the callback with a fixed result object. Neither call
 * reads the incoming param; it is only logged.
 */
package com.alipay.watch.rocket.jsapi;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.iot.iotiny.cl.CLJsApiAsync;
import com.alipay.iot.iotiny.cl.CLJsApiBase;
import com.alipay.iot.iotiny.cl.CLJsApiCallback;
import com.alipay.watch.rocket.amr.RocketAsrBridge;

import org.json.JSONException;
import org.json.JSONObject;

public class AsrApi extends CLJsApiBase {
    private static final String TAG = "AsrApi";

    private RocketAsrBridge mASRHelper;

    /**
     * Creates the bridge on first use from getRocket(), so later start and stop calls act on the
     * same bridge instance.
     */
    private RocketAsrBridge getAsr(){
        if (mASRHelper == null){
            mASRHelper = new RocketAsrBridge(getRocket());
        }
        return mASRHelper;
    }

    @CLJsApiAsync
    public void startAsr(String param, CLJsApiCallback callback) {
        LogAgent.getLogger().debug(TAG, "startAsr: " + param);

        try {
            getAsr().start();
            JSONObject ret = new JSONObject();
            ret.put("result", "startAsr");
            // The reply is {"result":"startAsr"}. A JSONException while building it skips the
            // callback.
            doAndReleaseCallback(callback, ret.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @CLJsApiAsync
    public void stopAsr(String param, CLJsApiCallback callback) {
        LogAgent.getLogger().debug(TAG, "stopAsr: " + param);

        try {
            getAsr().stop();
            JSONObject ret = new JSONObject();
            ret.put("result", "stopAsr");
            doAndReleaseCallback(callback, ret.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
