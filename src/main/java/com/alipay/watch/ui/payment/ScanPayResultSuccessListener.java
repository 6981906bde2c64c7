/*
 * Handles confirm on the successful-payment result screen. It logs the click tagged with its
 * source and sets the code-pay flag in WatchConfig to true before finishing ScanPayResultActivity.
 */
package com.alipay.watch.ui.payment;

import android.view.View;

import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.binding.WatchConfig;

class ScanPayResultSuccessListener implements View.OnClickListener {
    final ScanPayResultActivity activity;
    final String source;

    ScanPayResultSuccessListener(ScanPayResultActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    public void onClick(View view) {
        this.activity.logEvent(LogConfigProvider.joinKey("ScanPay",
                "PayResult",
                "Success",
                "Confirm"), "source=" + this.source);
        WatchConfig.getInstance().setCodePayFlag(true);
        this.activity.finish();
    }
}
