/*
 * Turns AsrController callbacks into ICLRocket events with JSON string payloads. A recorded audio
 * path becomes AudioPath and a final recognition result becomes ASRResult. Failures become
 * ASRError, whose action field says where they came from (init, asr or start) alongside the error
 * code. The rocket is fetched from the owning RocketAsrBridge on every callback, and events are
 * dropped while it is null. Exceptions from building the JSON or firing the event are swallowed,
 * so none propagate back to the recognizer.
 */
package com.alipay.watch.rocket.amr;

import com.alipay.iot.iotiny.cl.ICLRocket;
import com.alipay.watch.AsrController;

import org.json.JSONObject;

class AsrEventForwarder implements AsrController.AsrCallback {
    final RocketAsrBridge rocketAsrBridge;

    AsrEventForwarder(RocketAsrBridge asrCallBack) {
        this.rocketAsrBridge = asrCallBack;
    }

    @Override
    public void onResult(String amrPath) {
        try {
            JSONObject result = new JSONObject();
            result.put("path", amrPath);
            ICLRocket rocket = rocketAsrBridge.getRocket();
            if (rocket != null) {
                rocket.fireEvent("AudioPath", result.toString());
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onStateChanged(int state) {

    }

    /**
     * Any nonzero value is reported as an init failure, with the value itself as errorCode; zero
     * produces no event.
     */
    @Override
    public void onVolumeChanged(int volume) {
        if (volume != 0) {
            try {
                JSONObject errorParams = new JSONObject();
                errorParams.put("action", "init").put("errorCode", volume);
                ICLRocket rocket = rocketAsrBridge.getRocket();
                if (rocket != null) {
                    rocket.fireEvent("ASRError", errorParams.toString());
                }
            } catch (Throwable throwable) {
            }
        }
    }

    @Override
    public void onPartialResult(String eventId, String asrResult, int asrErrorCode, int result_type) {
        // Only result_type 1 is forwarded; other types are ignored. Within it, asrErrorCode 0
        // sends the recognized text, and any other code sends ASRError with action asr.
        if (result_type == 1) {
            try {
                ICLRocket rocket = rocketAsrBridge.getRocket();
                if (asrErrorCode == 0) {
                    JSONObject errorParams = new JSONObject();
                    errorParams.put("result", asrResult);
                    if (rocket != null) {
                        rocket.fireEvent("ASRResult", errorParams.toString());
                    }
                } else {
                    JSONObject errorParams = new JSONObject();
                    errorParams.put("action", "asr").put("errorCode", asrErrorCode);
                    if (rocket != null) {
                        rocket.fireEvent("ASRError", errorParams.toString());
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @Override
    public void onError(int errorCode, String message) {
        // Zero is not treated as an error and sends nothing.
        if (errorCode != 0) {
            try {
                JSONObject errorParams = new JSONObject();
                errorParams.put("action", "start").put("errorCode", errorCode);
                ICLRocket rocket = rocketAsrBridge.getRocket();
                if (rocket != null) {
                    rocket.fireEvent("ASRError", errorParams.toString());
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
