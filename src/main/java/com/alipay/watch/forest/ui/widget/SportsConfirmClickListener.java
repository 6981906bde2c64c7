/*
 * Click handler that logs the sports confirm event with the via tag and then dismisses the dialog
 * it was given. Unlike the reject handler, it does not notify the page's resultListener.
 */
package com.alipay.watch.forest.ui.widget;

import android.app.Dialog;
import android.view.View;

import com.alipay.watch.log.BehaviorLogger;

class SportsConfirmClickListener implements View.OnClickListener {
    final ForestOpenPage page;
    final String via;
    final Dialog dialog;

    SportsConfirmClickListener(ForestOpenPage page, String via, Dialog dialog) {
        this.page = page;
        this.via = via;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        BehaviorLogger.logEvent(
                "ForestNew_Home_Sports2NeedOpen_Confirm", via);
        dialog.dismiss();
    }
}
