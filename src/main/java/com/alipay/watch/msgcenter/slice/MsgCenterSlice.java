/*
 * Launch entry that picks which activity to open from the bundle's "micro_intent_action". The
 * value "detail" targets MsgDetailActivity; any other value, or no value, targets MsgListActivity.
 * The same bundle is then handed to startSlice.
 */
package com.alipay.watch.msgcenter.slice;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;

import util.text.StringUtils;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class MsgCenterSlice extends ActivityApplication {

    @Override
    protected void openSlice(JSONObject bundle) {
        String action = bundle.optString("micro_intent_action");
        try {
            if (StringUtils.equals(action, "detail")) {
                bundle.put("micro_intent_target_activity", "com.alipay.watch.msgcenter.ui.MsgDetailActivity");
            } else {
                bundle.put("micro_intent_target_activity", "com.alipay.watch.msgcenter.ui.MsgListActivity");
            }
        } catch (JSONException e) {
            // When the put fails, the error is only logged and the slice still starts, with a
            // bundle that lacks a target activity.
            WatchLogger.errorWithTagAndThrowable("MsgCenterApp", "openSlice", e);
        }
        startSlice(bundle);
    }
}
