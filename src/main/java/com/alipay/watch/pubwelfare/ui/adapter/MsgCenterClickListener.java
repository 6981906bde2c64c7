/*
 * Click handler for the message row on the home list. It builds launch parameters with a page
 * title and a business type, starts an app with them, asks the adapter to reset the message row's
 * style, and logs a click event.
 */
package com.alipay.watch.pubwelfare.ui.adapter;

import android.view.View;

import com.alipay.watch.event.MicroContext;

import org.json.alipay.JSONObject;

class MsgCenterClickListener implements View.OnClickListener {

    final PubWelfareMsgViewHolder holder;
    final MicroContext launcher;
    final HomeAppAdapter adapter;

    MsgCenterClickListener(PubWelfareMsgViewHolder holder, MicroContext launcher,
                           HomeAppAdapter adapter) {
        this.holder = holder;
        this.launcher = launcher;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        JSONObject param = new JSONObject();
        // Failures while filling the parameters are ignored, and the app is started with whatever
        // was set.
        try {
            param.a("key_msg_center_page_title", (Object) "项目进展");
            param.a("key_msg_center_biz_type", (Object) "CHARITY_DONATION");
        } catch (Throwable e) {
        }

        launcher.startApp("30000017", param);
        // The style reset happens after the launch. Its failures are swallowed so the click event
        // below is still logged.
        try {
            if (adapter != null) {
                adapter.resetStyle();
            }
        } catch (Throwable e) {
        }

        launcher.logEvent("PubWelfare_Home_Msg_Clk");
    }
}
