/*
 * Click handler for the reenter button on CloudScanPayActivity's check-pay screen; it logs the
 * Reenter event and opens MoneyInputActivity again for a result with request code 0.
 */
package com.alipay.watch.ui.payment;

import android.content.Intent;
import android.view.View;

import com.alipay.watch.LogConfigProvider;

class CloudScanReenterListener implements View.OnClickListener {
    final CloudScanPayActivity activity;

    CloudScanReenterListener(CloudScanPayActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.logEvent(LogConfigProvider.joinKey("CLOUD_SCAN_PAY", "CheckPay", "ReenterButton", "Reenter"), "");
        this.activity.startActivityForResult(new Intent(this.activity, MoneyInputActivity.class), 0);
    }
}
