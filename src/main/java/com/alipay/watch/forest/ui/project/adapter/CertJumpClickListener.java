/*
 * Handles the TREE footer login button. It builds a JSONObject with the loginPhoneAlipay action,
 * the JumpAFSC source and a page description, and asks the activity's CertDetailPresenter to start
 * app 30000028 with it.
 */
package com.alipay.watch.forest.ui.project.adapter;

import android.view.View;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

import com.alipay.watch.forest.presenter.CertDetailPresenter;
import com.alipay.watch.log.WatchLogger;

class CertJumpClickListener implements View.OnClickListener {

    final CertDetailAdapter adapter;

    CertJumpClickListener(CertDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        JSONObject infoObject = new JSONObject();
        try {
            infoObject.a("micro_intent_action", (Object) "loginPhoneAlipay");
            infoObject.a("sourceFrom", (Object) "JumpAFSC");
            infoObject.a("page_description", (Object) "查看我种的树");
        } catch (JSONException e) {
            WatchLogger.errorWithThrowable("JumpAFSC", e);
        }
        // Skipped when the adapter has no activity.
        if (adapter.activity != null) {
            ((CertDetailPresenter) adapter.activity.getPresenter()).startApp("30000028", infoObject);
        }
    }
}
