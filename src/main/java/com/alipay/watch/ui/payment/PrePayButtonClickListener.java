/*
 * Handles the prepay button. It logs the press tagged with the activity's source, then opens the
 * money input screen for a result with request code 0.
 */
package com.alipay.watch.ui.payment;

import android.content.Intent;
import android.view.View;

import com.alipay.watch.LogConfigProvider;

class PrePayButtonClickListener implements View.OnClickListener
{
    final ProxyScanPayActivity activity;
    
    PrePayButtonClickListener(final ProxyScanPayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        // The log key and the "source=" detail follow the same pattern as the other buttons of
        // this flow.
        this.activity.logEvent(LogConfigProvider.joinKey("ScanPay", "PrePay", "PrepayButton", "PrePay"), "source=" + this.activity.source);
        final Intent intent = new Intent(this.activity, MoneyInputActivity.class);
        this.activity.startActivityForResult(intent, 0);
    }
}
