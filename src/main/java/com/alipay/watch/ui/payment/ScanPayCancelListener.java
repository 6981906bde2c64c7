/*
 * Logs the check page cancel click, then finishes ScanPayActivity; no payment call is made here.
 */
package com.alipay.watch.ui.payment;

import android.view.View;

import com.alipay.watch.LogConfigProvider;

class ScanPayCancelListener implements View.OnClickListener {
    final ScanPayActivity activity;

    ScanPayCancelListener(ScanPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.logEvent(LogConfigProvider.joinKey("ScanPay", "CheckPay", "CancelButton", "Cancel"), "");
        activity.finish();
    }
}
