/*
 * Select listener for a tip in PersonalInfoActivity. Either choice hides the tip layout and logs
 * its own click event. Only cancel also opens the phone modification screen.
 */
package com.alipay.watch.member.personal.ui;

import android.view.View;

import com.alipay.watch.common.widget.CustomStateSelectTipView;

class PhoneBindTipListener implements CustomStateSelectTipView.SelectListener {
    final PersonalInfoActivity activity;

    PhoneBindTipListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        this.activity.tipLayout.setVisibility(View.GONE);
        this.activity.logEvent("PersonalCenter_UserInfo_CloseWifi_Clk");
    }

    @Override
    public void onCancel() {
        this.activity.tipLayout.setVisibility(View.GONE);
        // The tip is hidden before the new screen is launched, so it is already gone on return.
        this.activity.launchPhoneModify();
        this.activity.logEvent("PersonalCenter_UserInfo_GoPhoneBind_Clk");
    }
}
