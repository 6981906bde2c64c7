/*
 * Logs a bind-phone click on PersonalInfoActivity and then hands off to its bindPhoneNumber
 * method, so the event is recorded before that flow starts.
 */
package com.alipay.watch.member.personal.ui;

import android.view.View;

class BindPhoneNumAltClick implements View.OnClickListener {
    final PersonalInfoActivity activity;

    BindPhoneNumAltClick(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.logEvent("PersonalCenter_UserInfo_BindPhoneNum_Clk");
        this.activity.bindPhoneNumber();
    }
}
