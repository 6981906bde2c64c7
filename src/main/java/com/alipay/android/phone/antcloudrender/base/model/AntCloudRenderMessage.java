/*
 * Message sent over the render channel: a type, a text body and optional JSON extras. isValid
 * requires both type and msg to be non-empty, and toString builds the JSON text that XicChannel
 * URL-encodes before sending.
 */
package com.alipay.android.phone.antcloudrender.base.model;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

public class AntCloudRenderMessage {

    public String     type;

    public String     msg;

    public JSONObject ext;

    public boolean isValid() {
        try {
            if (TextUtils.isEmpty(type) || TextUtils.isEmpty(msg)) {
                return false;
            }
            return true;
        } catch (Throwable e) {
            Log.e("AntCloudRenderMessage", "isSendMessageValid: exception", e);
        }
        return false;
    }

    @Override
    public String toString() {
        // Values are joined as they are, and a null ext prints as null; for example, type ack and
        // msg t1 give {"type":"ack","msg":"t1","ext":null}.
        return "{" + "\"type\":\"" + type + "\"" + "," + "\"msg\":\"" + msg + "\"" + "," + "\"ext\":" + ext + "}";
    }
}
