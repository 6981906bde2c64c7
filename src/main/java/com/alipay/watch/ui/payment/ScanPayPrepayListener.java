/*
 * Click handler for ScanPayActivity's pre-pay button; it logs the ScanPay PrePay event and opens
 * MoneyInputActivity for a result with request code 0.
 */
package com.alipay.watch.ui.payment;

import android.content.Intent;
import android.view.View;

import com.alipay.watch.LogConfigProvider;

class ScanPayPrepayListener implements View.OnClickListener {
    final ScanPayActivity activity;

    ScanPayPrepayListener(ScanPayActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.logEvent(LogConfigProvider.joinKey("ScanPay", "PrePay", "PrepayButton", "PrePay"), "");
        this.activity.startActivityForResult(new Intent(this.activity, MoneyInputActivity.class), 0);
    }
}
