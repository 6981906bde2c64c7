/*
 * On confirm, logs the click event and then calls the presenter's currentAppOrTop; the listener
 * changes no view itself.
 */
package com.alipay.watch.member.verify.ui;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    private final CheckNameActivity activity;

    ConfirmClickListener(CheckNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logEvent("CheckName_Home_Confirm_Clk", "");
        activity.getPresenter().currentAppOrTop();
    }
}
