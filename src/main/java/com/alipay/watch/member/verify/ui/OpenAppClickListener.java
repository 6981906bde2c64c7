/*
 * Leaves the success screen by starting a fixed app id with flags that ask to clear the task and
 * start a new one, then finishes the name-check activity. If building the params throws, the app
 * is still started with the params built so far, or null if the object was never created.
 */
package com.alipay.watch.member.verify.ui;

import android.view.View;

import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONObject;

class OpenAppClickListener implements View.OnClickListener {
    private final CheckNameActivity activity;

    OpenAppClickListener(CheckNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JSONObject params = null;
        try {
            params = new JSONObject();
            params.put("micro_intent_clear_task", true);
            params.put("micro_intent_new_task", true);
        } catch (Throwable throwable) {
            WatchLogger.errorWithThrowable("CheckNameActivity", throwable);
        }
        activity.startApp("30000001", params);
        activity.finish();
    }
}
