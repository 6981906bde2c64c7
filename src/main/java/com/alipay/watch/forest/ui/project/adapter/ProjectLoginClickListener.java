/*
 * Turns a tap on the project-list login image into a launch request. It fills a JSONObject with
 * intent values through a(...) and passes it to the list presenter's startApp with the id
 * "30000028".
 */
package com.alipay.watch.forest.ui.project.adapter;

import android.view.View;

import com.alipay.watch.forest.presenter.ProjectListPresenter;
import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

class ProjectLoginClickListener implements View.OnClickListener {
    final ProjectListPresenter presenter;
    final ProjectLoginViewHolder holder;
    ProjectLoginClickListener(ProjectLoginViewHolder holder, ProjectListPresenter presenter) {
        this.holder = holder;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        JSONObject bundle = new JSONObject();
        // A JSONException is only logged under the source tag, and the launch still proceeds with
        // the values set so far.
        try {
            bundle.a("micro_intent_action", (Object) "loginPhoneAlipay");
            bundle.a("sourceFrom", (Object) "JumpAFEP");
            bundle.a("page_title", (Object) "登录手机支付宝");
            bundle.a("page_description", (Object) "了解更多保护项目");
        } catch (JSONException e) {
            WatchLogger.errorWithThrowable("JumpAFEP", e);
        }
        // With no presenter the tap does nothing.
        if(presenter != null) {
            presenter.startApp("30000028", bundle);
        }
    }
}
