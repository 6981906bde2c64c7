/*
 * Handles taps on the certificate login image: builds a JSON bundle with intent action, source
 * tag, page title and description, then has the presenter start a fixed app id with it. A
 * JSONException while filling the bundle is only logged and the launch still proceeds; with a null
 * presenter the click does nothing.
 */
package com.alipay.watch.forest.ui.project.adapter;

import android.view.View;

import com.alipay.watch.forest.presenter.ProjectCertPresenter;
import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

class CertLoginItemClickListener implements View.OnClickListener {
    final ProjectCertPresenter launcher;
    final CertLoginViewHolder holder;
    CertLoginItemClickListener(CertLoginViewHolder holder, ProjectCertPresenter launcher) {
        this.holder = holder;
        this.launcher = launcher;
    }

    @Override
    public void onClick(View v) {
        JSONObject bundle = new JSONObject();
        try {
            bundle.a("micro_intent_action", (Object) "loginPhoneAlipay");
            bundle.a("sourceFrom", (Object) "JumpAFMA");
            bundle.a("page_title", (Object) "登录手机支付宝");
            bundle.a("page_description", (Object) "查看我的森林成就");
        } catch (JSONException e) {
            WatchLogger.errorWithThrowable("JumpAFMA", e);
        }
        if(launcher != null) {
            launcher.startApp("30000028", bundle);
        }
    }
}
