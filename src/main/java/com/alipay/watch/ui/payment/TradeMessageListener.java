/*
 * Parses cloud render messages as JSON and acts only when msg equals "trade_success". It reads
 * ext.bizParams.tradeNo, posts it with a TradeIdRunnable to the activity's UI thread, and then
 * cancels the activity's start task. Empty or null messages are skipped, and any parse error is
 * caught and printed.
 */
package com.alipay.watch.ui.payment;

import android.text.TextUtils;

import com.alipay.watch.cloudrender.CloudRenderManager;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.JSONObject;

class TradeMessageListener implements CloudRenderManager.MessageCallback {
    final CloudScanPayClickListener listener;

    TradeMessageListener(CloudScanPayClickListener clickListener) {
        this.listener = clickListener;
    }

    public void onMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            try {
                JSONObject messageJson = new JSONObject(message);
                // getString throws when "msg" is absent, so such a message ends in the catch block
                // and the start task stays scheduled.
                String msg = messageJson.getString("msg");
                if (TextUtils.equals(msg, "trade_success")) {
                    JSONObject extObj = messageJson.getJSONObject("ext");
                    if (extObj != null) {
                        JSONObject bizObj = extObj.getJSONObject("bizParams");
                        if (bizObj != null) {
                            this.listener.activity.runOnUiThread(new TradeIdRunnable(this, bizObj.getString("tradeNo")));
                        }
                    }
                    // Reached only if no lookup above threw, so a message without ext, bizParams
                    // or tradeNo leaves the start task running.
                    TaskExecutor.cancel(this.listener.activity.startTask);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
