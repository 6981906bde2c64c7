/*
 * Starts the name check from the guide screen by asking the presenter to open CheckNameActivity as
 * a slice. If building the request throws a JSON error, it is only logged, nothing is started and
 * the guide screen stays open.
 */
package com.alipay.watch.member.verify.ui;

import android.view.View;

import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

class VerifyClickListener implements View.OnClickListener {
    private final CheckNameGuideActivity activity;

    VerifyClickListener(CheckNameGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JSONObject params = new JSONObject();
        try {
            params.a("micro_intent_target_activity", (Object) CheckNameActivity.class.getName());
            activity.getPresenter().startSlice(params);
        } catch (JSONException e) {
            WatchLogger.errorWithThrowable("CheckNameGuideActivity", e);
        }
    }
}
