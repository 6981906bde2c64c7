/*
 * Logs the cancel click on the bind-phone page, then finishes that activity without asking the
 * presenter to bind anything.
 */
package com.alipay.watch.member.personal.ui;

import android.view.View;

class CancelBindClickListener implements View.OnClickListener {
    final BindPhoneNumActivity activity;

    CancelBindClickListener(BindPhoneNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logEvent("PersonalCenter_UserInfo_CancelBindPhoneNum_Clk");
        activity.finish();
    }
}
