/*
 * Handles the confirm button of the daily-limit dialog. It logs the click with the activity's
 * source and only dismisses the dialog, so MoneyInputActivity stays open for a new amount.
 */
package com.alipay.watch.ui.payment;

import android.view.View;

import com.alipay.watch.LogConfigProvider;

class ConsumeDialogConfirmListener implements View.OnClickListener {
    final MoneyInputActivity activity;

    ConsumeDialogConfirmListener(MoneyInputActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.logEvent(LogConfigProvider.joinKey("ScanPay",
                "MoneyInput",
                "consumeDialogConfirm",
                "Click"), "source=" + this.activity.source);
        this.activity.dialog.dismiss();
    }
}
