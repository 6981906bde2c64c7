/*
 * Click handler for one app row on the home list. A tap starts the row's app by its appId with no
 * extra parameters, then logs a click event whose name includes that appId.
 */
package com.alipay.watch.pubwelfare.ui.adapter;

import android.view.View;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.watch.event.MicroContext;

class AppClickListener implements View.OnClickListener {

    final AppViewHolder holder;
    final MicroContext launcher;
    final StaticAppConfigVO app;

    AppClickListener(AppViewHolder holder, MicroContext launcher, StaticAppConfigVO app) {
        this.holder = holder;
        this.launcher = launcher;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        // The app starts before the event is logged. For appId "X" the event name is
        // "PubWelfare_Home_X_Clk".
        launcher.startApp(app.appId, null);
        launcher.logEvent("PubWelfare_Home_" + app.appId + "_Clk");
    }
}
