/*
 * Opens the account certification tip through AuthTipPresenter when its view is tapped. It passes
 * the "certify" action, a title meaning "complete account certification", the AUTHENTICATION tip
 * type name and the activity's current account fields. The click is logged only after the launch
 * call returns.
 */
package com.alipay.watch.member.personal.ui;

import android.view.View;

import com.alipay.watch.member.personal.model.TipType;
import com.alipay.watch.personalcenter.presenter.AuthTipPresenter;

class AuthNameCertifyClick implements View.OnClickListener {
    final PersonalInfoActivity activity;

    AuthNameCertifyClick(PersonalInfoActivity activity) {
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
