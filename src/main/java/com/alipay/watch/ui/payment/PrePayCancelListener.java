/*
 * Click handler for the scan pay pre-pay cancel button: it logs a cancel event under a joined
 * ScanPay key with an empty value, then finishes the activity.
 */
package com.alipay.watch.ui.payment;

import android.view.View;

import com.alipay.watch.LogConfigProvider;

class PrePayCancelListener implements View.OnClickListener {
    final ScanPayActivity activity;

    PrePayCancelListener(ScanPayActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.logEvent(LogConfigProvider.joinKey("ScanPay", "PrePay", "CancelButton", "Cancel"), "");
        this.activity.finish();
    }
}
