/*
 * Logs the reenter click on the scan pay check page and opens MoneyInputActivity for a result with
 * request code 0, so its result is delivered to ScanPayActivity.
 */
package com.alipay.watch.ui.payment;

import android.content.Intent;
import android.view.View;

import com.alipay.watch.LogConfigProvider;

class ScanPayReenterListener implements View.OnClickListener {
    final ScanPayActivity activity;

    ScanPayReenterListener(ScanPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.logEvent(LogConfigProvider.joinKey("ScanPay", "CheckPay", "ReenterButton", "Reenter"), "");
        Intent intent = new Intent(activity, MoneyInputActivity.class);
        activity.startActivityForResult(intent, 0);
    }
}
