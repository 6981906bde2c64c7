/*
 * Click handler for GuideLoginView. It passes a fixed intent action and the guide info's source,
 * title and description to jsonObject.a, then hands the object to the login callback's startApp.
 */
package com.alipay.watch.common.ui.widget;

import android.view.View;

import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

class GuideLoginClickListener implements View.OnClickListener {
    final GuideLoginView owner;

    GuideLoginClickListener(GuideLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.a("micro_intent_action", (Object) "loginPhoneAlipay");
            // setup assigns guideInfo before this listener is attached, so guideInfo is present
            // here.
            jsonObject.a("sourceFrom", (Object) owner.guideInfo.getSourceFrom());
            jsonObject.a("page_title", (Object) owner.guideInfo.getTitle());
            jsonObject.a("page_description", (Object) owner.guideInfo.getDescription());
        } catch (JSONException e) {
            // A JSONException is only logged, and the partly filled object is still passed on
            // below.
            WatchLogger.errorWithThrowable(owner.logTag, e);
        }
        if (owner.loginCallback != null) {
            owner.loginCallback.startApp("30000028", jsonObject);
        }
    }
}
