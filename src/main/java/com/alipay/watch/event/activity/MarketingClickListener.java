/*
 * Handles a tap on the marketing source image. It builds a JSON parameter object with the intent
 * action and the page texts, then asks the activity's presenter to start app 30000028 with it.
 */
package com.alipay.watch.event.activity;

import android.view.View;

import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

class MarketingClickListener implements View.OnClickListener {
    final CommonMarketingActivity activity;
    final String sourceFrom;
    final String pageTitle;
    final String pageDescription;

    MarketingClickListener(CommonMarketingActivity activity, String sourceFrom, String pageTitle, String pageDescription) {
        this.activity = activity;
        this.sourceFrom = sourceFrom;
        this.pageTitle = pageTitle;
        this.pageDescription = pageDescription;
    }

    @Override
    public void onClick(View view) {
        JSONObject params = new JSONObject();

        try {
            params.a("micro_intent_action", (Object) "loginPhoneAlipay");
            // Empty inputs fall back to defaults: an empty sourceFrom becomes commonMarketing, an
            // empty title becomes a fixed default title, and the description stays empty. Each of
            // the three strings must be non-null, because isEmpty is called on it.
            String from = !this.sourceFrom.isEmpty() ? this.sourceFrom : "commonMarketing";
            String title = !this.pageTitle.isEmpty() ? this.pageTitle : "登录手机支付宝";
            String description = !this.pageDescription.isEmpty() ? this.pageDescription : "";
            params.a("sourceFrom", (Object) from);
            params.a("page_title", (Object) title);
            params.a("page_description", (Object) description);
        } catch (JSONException e) {
            WatchLogger.errorWithThrowable("JumpCommonMarketing", e);
        }

        // Runs even if building params failed, using whatever keys were already set.
        this.activity.getPresenter().startApp("30000028", params);
    }
}
