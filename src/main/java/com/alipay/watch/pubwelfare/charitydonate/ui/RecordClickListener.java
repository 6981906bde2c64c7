/*
 * Handles taps on the header's record icon: it starts the charity donation record list screen
 * through the MicroContext and logs a click event.
 */
package com.alipay.watch.pubwelfare.charitydonate.ui;

import android.view.View;

import com.alipay.watch.event.MicroContext;
import org.json.alipay.JSONObject;

class RecordClickListener implements View.OnClickListener {
    final HeaderViewHolder header;
    final MicroContext presenter;

    RecordClickListener(HeaderViewHolder header, MicroContext presenter) {
        this.header = header;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        JSONObject data = null;
        try {
            // If anything here throws, data may be null or partly filled, and it is passed to
            // startSlice anyway.
            data = new JSONObject();
            data.a("micro_intent_target_activity",
                    (Object) "com.alipay.watch.pubwelfare.charitydonate.ui.CharityDonateRecordListActivity");
        } catch (Throwable e) {
        }

        presenter.startSlice(data);
        presenter.logEvent("CharityDonate_Home_Record_Clk");
    }
}
