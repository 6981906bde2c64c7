/*
 * Second-step handler for the RESERVE footer login button, installed by CertFooterClickListener.
 * It builds a JSONObject with the loginPhoneAlipay action, the JumpAFPC source and a page
 * description, and asks the activity's CertDetailPresenter to start app 30000028.
 */
package com.alipay.watch.forest.ui.project.adapter;

import android.view.View;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

import com.alipay.watch.forest.presenter.CertDetailPresenter;
import com.alipay.watch.log.WatchLogger;

class CertLoginClickListener implements View.OnClickListener {

    final CertFooterClickListener footer;

    CertLoginClickListener(CertFooterClickListener footer) {
        this.footer = footer;
    }

    @Override
    public void onClick(View v) {
        JSONObject infoObject = new JSONObject();
        try {
            infoObject.a("micro_intent_action", (Object) "loginPhoneAlipay");
            infoObject.a("sourceFrom", (Object) "JumpAFPC");
            infoObject.a("page_description", (Object) "查看我的保护地");
        } catch (JSONException e) {
            WatchLogger.errorWithThrowable("JumpAFPC", e);
        }
        // The adapter is reached through the footer listener that created this handler.
        if (footer.adapter.activity != null) {
            ((CertDetailPresenter) footer.adapter.activity.getPresenter()).startApp("30000028", infoObject);
        }
    }
}
