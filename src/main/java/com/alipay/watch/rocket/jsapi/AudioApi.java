/*
 * Exposes audio playback to the JS bridge. playAudio reads a file path from the JSON parameter and
 * hands it to the shared AudioPlayer, answering the JS side only once the player reports that
 * playback stopped. stopAudio stops and releases the player and answers at once with
 * {"result":"stopAudio"}.
 */
package com.alipay.watch.rocket.jsapi;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.iot.iotiny.cl.CLJsApiAsync;
import com.alipay.iot.iotiny.cl.CLJsApiBase;
import com.alipay.iot.iotiny.cl.CLJsApiCallback;
import com.alipay.watch.audio.AudioPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioApi extends CLJsApiBase {
    private static final String TAG = "AudioApi";

    @CLJsApiAsync
    public void playAudio(String param, final CLJsApiCallback callback) {
        LogAgent.getLogger().debug(TAG, "playAudio: " + param);

        try {
            JSONObject jsonObject = new JSONObject(param);
            // getString, unlike optString, throws when "path" is missing, so a request without it
            // reaches the catch below and gets the parameter-error code instead of a result.
            String path = jsonObject.getString("path");
            AudioPlayer.getInstance().playAsync(path, new AudioPlayer.OnStopListener() {
                // The callback is held until this stop event, and only then gets the success
                // answer {"result":"playAudio"}.
                @Override
                public void onStop() {
                    try {
                        JSONObject ret = new JSONObject();
                        ret.put("result", "playAudio");
                        doAndReleaseCallback(callback, ret.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            doAndReleaseCallback(callback, CL_JS_API_CODE_PARAM_ERROR);
        }
    }

    @CLJsApiAsync
    public void stopAudio(String param, CLJsApiCallback callback) {
        LogAgent.getLogger().debug(TAG, "stopAudio: " + param);

        try {
            AudioPlayer.getInstance().stopAndRelease();
            JSONObject ret = new JSONObject();
            ret.put("result", "stopAudio");
            doAndReleaseCallback(callback, ret.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
