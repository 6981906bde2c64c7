/*
 * Click handler for the pre-pay cancel button of CloudScanPayActivity; it logs the CLOUD_SCAN_PAY
 * PrePay cancel event and then finishes the activity.
 */
package com.alipay.watch.ui.payment;

import android.view.View;

import com.alipay.watch.LogConfigProvider;

class CloudScanCancelListener implements View.OnClickListener {
    final CloudScanPayActivity activity;

    CloudScanCancelListener(CloudScanPayActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.logEvent(LogConfigProvider.joinKey("CLOUD_SCAN_PAY", "PrePay", "CancelButton", "Cancel"), "");
        this.activity.finish();
    }
}
