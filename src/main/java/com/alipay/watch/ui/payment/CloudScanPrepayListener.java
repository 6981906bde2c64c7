/*
 * Click handler for the pre-pay button of CloudScanPayActivity; it logs the PrePay event and opens
 * MoneyInputActivity for a result with request code 0.
 */
package com.alipay.watch.ui.payment;

import android.content.Intent;
import android.view.View;

import com.alipay.watch.LogConfigProvider;

class CloudScanPrepayListener implements View.OnClickListener {
    final CloudScanPayActivity activity;

    CloudScanPrepayListener(CloudScanPayActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.logEvent(LogConfigProvider.joinKey("CLOUD_SCAN_PAY", "PrePay", "PrepayButton", "PrePay"), "");
        this.activity.startActivityForResult(new Intent(this.activity, MoneyInputActivity.class), 0);
    }
}
