/*
 * Click listener for a personal center item row. It starts the app named by the row's appId with
 * null params, then logs an event whose name includes that appId; for example, appId "123" logs
 * PersonalCenter_Home_123_Clk.
 */
package com.alipay.watch.member.personal.ui.adapter;

import android.view.View;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.watch.event.MicroContext;

class StaticAppClick implements View.OnClickListener {
    final PersonalCenterItemHolder owner;
    final MicroContext page;
    final StaticAppConfigVO appConfig;

    StaticAppClick(PersonalCenterItemHolder owner, MicroContext page, StaticAppConfigVO appConfig) {
        this.owner = owner;
        this.page = page;
        this.appConfig = appConfig;
    }

    @Override
    public void onClick(View view) {
        this.page.startApp(this.appConfig.appId, null);
        this.page.logEvent("PersonalCenter_Home_" + this.appConfig.appId + "_Clk");
    }
}
