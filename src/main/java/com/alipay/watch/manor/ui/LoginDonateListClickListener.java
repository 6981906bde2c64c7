/*
 * Builds a login intent payload marked as coming from the donate list, with a title and
 * description for the login page, and starts the fixed app id through the ManorDonateActivity
 * presenter.
 */
package com.alipay.watch.manor.ui;

import android.view.View;

import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONException;

class LoginDonateListClickListener implements View.OnClickListener {
    final ManorDonateActivity activity;

    LoginDonateListClickListener(ManorDonateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        org.json.alipay.JSONObject accountLogin = new org.json.alipay.JSONObject();
        try {
            accountLogin.a("micro_intent_action", (Object) "loginPhoneAlipay");
            accountLogin.a("sourceFrom", (Object) "JumpAntFarmDonateList");
            accountLogin.a("page_title", (Object) "登录手机支付宝");
            accountLogin.a("page_description", (Object) "了解更多捐赠详情");
        } catch (JSONException e) {
            WatchLogger.errorWithThrowable("JumpAntFarmDonateList", e);
        }
        activity.getPresenter().startApp("30000028", accountLogin);
    }
}
