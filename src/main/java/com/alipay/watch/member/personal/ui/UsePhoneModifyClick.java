/*
 * Starts phone modification on PersonalInfoActivity and then logs the UsePhoneModify click, the
 * same steps as UsePhoneModifyAltClick.
 */
package com.alipay.watch.member.personal.ui;

import android.view.View;

class UsePhoneModifyClick implements View.OnClickListener {
    final PersonalInfoActivity activity;

    UsePhoneModifyClick(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.launchPhoneModify();
        this.activity.logEvent("PersonalCenter_UserInfo_UsePhoneModify_Clk");
    }
}
