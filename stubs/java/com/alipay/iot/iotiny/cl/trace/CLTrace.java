// Replacement for the mini-program engine SDK's com.alipay.iot.iotiny.cl.trace.CLTrace (the maker's SDK,
// not served): lifecycle trace points go to the log.
package com.alipay.iot.iotiny.cl.trace;

import android.util.Log;

import org.json.JSONObject;

public final class CLTrace {
    private CLTrace() {
    }

    public static void traceLifecycle(String event, String appId, long rocketId, JSONObject extra) {
        Log.i("CLTrace", event + " appId=" + appId + " rocketId=" + rocketId + (extra == null ? "" : " " + extra));
    }
}
