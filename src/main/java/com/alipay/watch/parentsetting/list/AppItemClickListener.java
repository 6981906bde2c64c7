/*
 * Click handler for one app row in the parent-setting list. It creates a JSON parameter object,
 * hands the row's app id to it and launches a micro application with that object. It then logs a
 * click event whose key embeds the app id.
 */
package com.alipay.watch.parentsetting.list;

import android.view.View;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.AppStateInfo;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.MicroApplicationManager;
import com.alipay.watch.event.MicroContext;

import org.json.alipay.JSONException;

class AppItemClickListener implements View.OnClickListener {

    final AppItemViewHolder holder;

    final AppStateInfo info;

    final MicroContext presenter;

    AppItemClickListener(AppItemViewHolder holder, AppStateInfo info, MicroContext presenter) {
        this.holder = holder;
        this.info = info;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        org.json.alipay.JSONObject param = new org.json.alipay.JSONObject();
        // A JSONException is only logged, so the launch below still happens with whatever the
        // object holds.
        try {
            param.a("appId", (Object) info.appId);
        } catch (JSONException e) {
            WatchLogger.errorThrowable(e);
        }
        MicroApplicationManager.getInstance().launch("", "30000020", param);
        // Example: appId 2021 gives the event key PersonalCenter_Home_2021_Clk.
        this.presenter.logEvent("PersonalCenter_Home_" + info.appId + "_Clk");
    }
}
