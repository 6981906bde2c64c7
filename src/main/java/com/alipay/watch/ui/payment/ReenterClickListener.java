/*
 * Handles the re-enter button on the check page. It logs the press tagged with the activity's
 * source and reopens the money input screen for a result with request code 0, so that a new amount
 * can be entered.
 */
package com.alipay.watch.ui.payment;

import android.content.Intent;
import android.view.View;

import com.alipay.watch.LogConfigProvider;

class ReenterClickListener implements View.OnClickListener
{
    final ProxyScanPayActivity activity;
    
    ReenterClickListener(final ProxyScanPayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        this.activity.logEvent(LogConfigProvider.joinKey("ScanPay", "CheckPay", "ReenterButton", "Reenter"), "source=" + this.activity.source);
        final Intent intent = new Intent(this.activity, MoneyInputActivity.class);
        this.activity.startActivityForResult(intent, 0);
    }
}
