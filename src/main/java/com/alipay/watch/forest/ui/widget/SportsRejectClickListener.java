/*
 * Click handler that logs the sports reject event with the via tag. It then notifies the page's
 * resultListener if one is set, and only after that dismisses the dialog.
 */
package com.alipay.watch.forest.ui.widget;

import android.app.Dialog;
import android.view.View;

import com.alipay.watch.log.BehaviorLogger;

class SportsRejectClickListener implements View.OnClickListener {
    final ForestOpenPage page;
    final String via;
    final Dialog dialog;

    SportsRejectClickListener(ForestOpenPage page, String via, Dialog dialog) {
        this.page = page;
        this.via = via;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        BehaviorLogger.logEvent(
                "ForestNew_Home_Sports2NeedOpen_Reject", via);
        if (this.page.resultListener != null) {
            this.page.resultListener.onResult();
        }

        dialog.dismiss();
    }
}
