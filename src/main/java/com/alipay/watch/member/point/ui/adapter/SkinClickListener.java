/*
 * Handles a tap on a skin row in PointMallAdapter: it packs the SkinDetailActivity class name,
 * skin id, bizNo and adapter position into a JSONObject and asks the adapter's host activity to
 * start it for a result with request code 1000.
 */
package com.alipay.watch.member.point.ui.adapter;

import android.view.View;

import com.alipay.payinnovation.core.model.skincenter.SkinModel;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.member.skin.ui.SkinDetailActivity;

import org.json.alipay.JSONObject;

class SkinClickListener implements View.OnClickListener {

    final int position;
    final SkinModel skin;
    final PointMallAdapter adapter;

    SkinClickListener(PointMallAdapter adapter, SkinModel skin, int position) {
        this.adapter = adapter;
        this.skin = skin;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        JSONObject extras = null;
        // If building the extras throws, the error is logged and the start call still runs, with
        // the partly filled object or null if it was never created.
        try {
            extras = new JSONObject();
            extras.a("micro_intent_target_activity", (Object) SkinDetailActivity.class.getName());
            extras.a("skinId", (Object) skin.skinId);
            extras.a("bizNo", (Object) skin.bizNo);
            extras.b("position", position);
        } catch (Throwable e) {
            WatchLogger.errorThrowable(e);
        }
        adapter.host.startSliceForResult(extras, 1000);
    }
}
