/*
 * Handles the button on the bind-result tip. On success it saves the activity's phoneNum as the
 * child's phone number in PersonalCenterManager and closes the page. Otherwise it logs the click
 * and sends the user to modifyPhoneInfo.
 */
package com.alipay.watch.member.personal.ui;

import com.alipay.watch.common.widget.CustomStateTipView;
import com.alipay.watch.account.PersonalCenterManager;

class BindPhoneResultListener implements CustomStateTipView.TipListener {
    final BindPhoneNumActivity activity;

    BindPhoneResultListener(BindPhoneNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionClick(boolean btnResult) {
        if (btnResult) {
            PersonalCenterManager.getInstance().setChildPhoneNum(activity.phoneNum);
            activity.finish();
        } else {
            activity.logEvent("PersonalCenter_UserInfo_BindFailGoPhoneBind_Clk");
            activity.modifyPhoneInfo();
        }
    }
}
