/*
 * Handles the cancel button on the prepay page. It logs a cancel event tagged with the activity's
 * source, then closes that activity.
 */
package com.alipay.watch.ui.payment;

import android.view.View;

import com.alipay.watch.LogConfigProvider;

class PrePayCancelClickListener implements View.OnClickListener
{
    final ProxyScanPayActivity activity;
    
    PrePayCancelClickListener(final ProxyScanPayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        this.activity.logEvent(LogConfigProvider.joinKey("ScanPay", "PrePay", "CancelButton", "Cancel"), "source=" + this.activity.source);
        this.activity.finish();
    }
}
