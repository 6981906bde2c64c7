/*
 * Builds share parameters for ManorDonateChooseActivity and hands them to ShareHelper, together
 * with a fixed scheme and the chat share target. The parameters name ShareResponseActivity as the
 * start activity and carry the presenter's app id, a drawable resource image and a fixed
 * description.
 */
package com.alipay.watch.manor.ui;

import android.view.View;

import com.alipay.watch.common.utils.ShareHelper;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.greenaction.res.DrawableRes;

class DonateChooseShareClickListener implements View.OnClickListener {
    final ManorDonateChooseActivity activity;

    DonateChooseShareClickListener(ManorDonateChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        org.json.alipay.JSONObject shareParams = new org.json.alipay.JSONObject();
        try {
            shareParams.a("SHARE_START_ACTIVITY", (Object) "com.alipay.watch.manor.ui.ShareResponseActivity");
            shareParams.a("SHARE_APP_ID", (Object) activity.getPresenter().getAppId());
            shareParams.a("IMAGE_TYPE", (Object) "IMAGE_TYPE_RES");
            shareParams.b("IMAGE_TYPE_RES", DrawableRes.manor_share_res);
            shareParams.a("SHARE_DESCRIPTION", (Object) "养小鸡做好事");
        } catch (Exception e) {
            WatchLogger.errorWithThrowable("ManorDonateChooseActivity", e);
        }
        ShareHelper.shareWithParams(activity, shareParams, "alipays://platformapi/startapp?appId=30000031&chInfo=Share_Manor_Donate", "SHARE_TO_CHAT");
    }
}
