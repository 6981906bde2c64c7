/*
 * Launches PersonalInfoActivity's phone modification flow and logs the UsePhoneModify click event
 * only after the launch call has run.
 */
package com.alipay.watch.member.personal.ui;

import android.view.View;

class UsePhoneModifyAltClick implements View.OnClickListener {
    final PersonalInfoActivity activity;

    UsePhoneModifyAltClick(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.launchPhoneModify();
        this.activity.logEvent("PersonalCenter_UserInfo_UsePhoneModify_Clk");
    }
}
