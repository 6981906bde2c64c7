/*
 * Handles the bind button on BindPhoneNumActivity: it calls the activity's onResume2, logs the
 * click, then asks the presenter to bind the number captured when the listener was built.
 */
package com.alipay.watch.member.personal.ui;

import android.view.View;

class BindPhoneClickListener implements View.OnClickListener {
    final BindPhoneNumActivity activity;
    final String phoneNumber;

    BindPhoneClickListener(BindPhoneNumActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(View v) {
        activity.onResume2();
        activity.logEvent("PersonalCenter_BindPhoneNum_Bind_Clk");
        activity.getPresenter().bindPhone(phoneNumber);
    }
}
