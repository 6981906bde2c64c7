/*
 * Handles the cancel button of the balance-too-low dialog shown by MoneyInputActivity. It logs the
 * click with the activity's source, dismisses the dialog, launches app "30000023" with no
 * parameters, then finishes the money input screen.
 */
package com.alipay.watch.ui.payment;

import android.view.View;

import com.alipay.watch.LogConfigProvider;

class BalanceDialogCancelListener implements View.OnClickListener {
    final MoneyInputActivity activity;

    BalanceDialogCancelListener(MoneyInputActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.logEvent(LogConfigProvider.joinKey("ScanPay",
                "MoneyInput",
                "balanceDialogCancel",
                "Click"), "source=" + this.activity.source);
        this.activity.dialog.dismiss();
        this.activity.startApp("30000023", null);
        this.activity.finish();
    }
}
