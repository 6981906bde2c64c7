/*
 * Click handler that starts app 30000028 through the activity's presenter. It passes a JSONObject
 * of parameters that is built by four calls.
 */
package com.alipay.watch.forest.ui;

import android.view.View;

import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

class PhoneLoginClickListener implements View.OnClickListener {
    final ForestHomeActivity homeActivity;

    PhoneLoginClickListener(ForestHomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void onClick(View view) {
        JSONObject params = new JSONObject();
        try {
            params.a("micro_intent_action", (Object) "loginPhoneAlipay");
            params.a("sourceFrom", (Object) "JumpAFH");
            params.a("page_title", (Object) "登录手机支付宝");
            params.a("page_description", (Object) "解锁森林道具");
        } catch (JSONException e) {
            WatchLogger.errorWithThrowable("JumpAFH", e);
        }
        this.homeActivity.getPresenter().startApp("30000028", params);
    }
}
