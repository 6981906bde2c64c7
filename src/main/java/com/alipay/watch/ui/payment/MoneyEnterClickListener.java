/*
 * Handles the money-entry button on the prepay layout. If page_success has already set
 * resultHandled, it opens the money input screen at once. Otherwise it shows progress and sets
 * timeoutHandled, and ProcessMessageHandler then opens that screen when page_success arrives.
 */
package com.alipay.watch.ui.payment;

import android.content.Intent;
import android.view.View;

import com.alipay.watch.common.utils.LoadingDialogUtils;

class MoneyEnterClickListener implements View.OnClickListener {
    final ProcessLayoutTask owner;

    MoneyEnterClickListener(ProcessLayoutTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.activity.resultHandled) {
            Intent moneyIntent = new Intent(this.owner.activity, CloadScanPayMoneyInputActivity.class);
            this.owner.activity.startActivity(moneyIntent);
            LoadingDialogUtils.dismissAll();
            this.owner.activity.finish();
            return;
        }
        // Page not ready yet: show progress and open money input once it is
        LoadingDialogUtils.showProgressWithoutMessage(this.owner.activity);
        this.owner.activity.timeoutHandled = true;
    }
}
