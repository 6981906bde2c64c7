/*
 * Handles confirm on the failed-payment result screen. It logs the click tagged with the source
 * given at construction, then finishes ScanPayResultActivity.
 */
package com.alipay.watch.ui.payment;

import android.view.View;

import com.alipay.watch.LogConfigProvider;

class ScanPayResultFailListener implements View.OnClickListener {
    final ScanPayResultActivity activity;
    final String source;

    ScanPayResultFailListener(ScanPayResultActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    public void onClick(View view) {
        this.activity.logEvent(LogConfigProvider.joinKey("ScanPay",
                "PayResult",
                "Fail",
                "Confirm"), "source=" + this.source);
        this.activity.finish();
    }
}
