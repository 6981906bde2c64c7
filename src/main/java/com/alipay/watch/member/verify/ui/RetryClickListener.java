/*
 * Keeps the token and account from the failed check so the retry button can reopen the
 * parent-contact flow through launchContactParent, which also finishes the current activity.
 */
package com.alipay.watch.member.verify.ui;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    private final CheckNameActivity activity;
    private final String qrCode;
    private final String mobile;

    RetryClickListener(CheckNameActivity activity, String qrCode, String mobile) {
        this.activity = activity;
        this.qrCode = qrCode;
        this.mobile = mobile;
    }

    @Override
    public void onClick(View v) {
        activity.launchContactParent(qrCode, mobile);
    }
}
