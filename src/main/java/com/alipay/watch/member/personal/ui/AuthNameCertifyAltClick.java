/*
 * Click handler for PersonalInfoActivity that opens the account certification tip through
 * AuthTipPresenter and then logs a click event. It reads the activity's zid, loginId, loginType
 * and phoneNumber fields when the click happens, so it passes whatever values the activity holds
 * at that moment.
 */
package com.alipay.watch.member.personal.ui;

import android.view.View;

import com.alipay.watch.member.personal.model.TipType;
import com.alipay.watch.personalcenter.presenter.AuthTipPresenter;

class AuthNameCertifyAltClick implements View.OnClickListener {
    final PersonalInfoActivity activity;

    AuthNameCertifyAltClick(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AuthTipPresenter.launch(
                this.activity,
                "certify",
                "完成账号认证",
                TipType.AUTHENTICATION.name(),
                this.activity.zid,
                this.activity.loginId,
                this.activity.loginType,
                this.activity.phoneNumber
        );
        this.activity.logEvent("PersonalCenter_UserInfo_AuthName_Clk");
    }
}
