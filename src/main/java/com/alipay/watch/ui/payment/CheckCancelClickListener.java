/*
 * Handles the cancel button on the payment check page. It logs a cancel event tagged with the
 * activity's source, then closes that activity.
 */
package com.alipay.watch.ui.payment;

import android.view.View;

import com.alipay.watch.LogConfigProvider;

class CheckCancelClickListener implements View.OnClickListener
{
    final ProxyScanPayActivity activity;
    
    CheckCancelClickListener(final ProxyScanPayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        // The source is logged as "source=" plus its value, so a null source is recorded as the
        // text "null".
        this.activity.logEvent(LogConfigProvider.joinKey("ScanPay", "CheckPay", "CancelButton", "Cancel"), "source=" + this.activity.source);
        this.activity.finish();
    }
}
