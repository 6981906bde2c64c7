/*
 * Click handler for the login tip on the donation-record list. On a tap it builds a JSON parameter
 * object with an intent action, a source marker and page texts, then asks the presenter to start
 * an app with those parameters.
 */
package com.alipay.watch.pubwelfare.ui.adapter;

import android.view.View;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.pubwelfare.constract.BaseRecordListPresenter;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

class LoginClickListener implements View.OnClickListener {

    final NoMoreViewHolder noMoreHolder;
    final BaseRecordListPresenter presenter;

    LoginClickListener(NoMoreViewHolder noMoreHolder, BaseRecordListPresenter presenter) {
        this.noMoreHolder = noMoreHolder;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        JSONObject params = new JSONObject();
        try {
            // A JSONException while filling the parameters is only logged, and the launch below
            // still runs with whatever was set.
            params.a("micro_intent_action", (Object) "loginPhoneAlipay");
            params.a("sourceFrom", (Object) "JumpAntFarmDonateRecord");
            params.a("page_title", (Object) "登录手机支付宝");
            params.a("page_description", (Object) "查看捐蛋记录");
        } catch (JSONException e) {
            WatchLogger.errorWithThrowable("JumpAntFarmDonateRecord", e);
        }
        // With a null presenter the tap does nothing.
        if (presenter != null) {
            presenter.startApp("30000028", params);
        }
    }
}
