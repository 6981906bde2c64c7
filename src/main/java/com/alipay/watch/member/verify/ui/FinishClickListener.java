/*
 * Confirm action of the error page: starts a fixed app id with null params, then finishes the
 * name-check activity.
 */
package com.alipay.watch.member.verify.ui;

import android.view.View;

import org.json.alipay.JSONObject;

class FinishClickListener implements View.OnClickListener {
    private final CheckNameActivity activity;

    FinishClickListener(CheckNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startApp("30000013", (JSONObject) null);
        activity.finish();
    }
}
