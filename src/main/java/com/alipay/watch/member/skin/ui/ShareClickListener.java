/*
 * Handles a tap on the skin detail share button. It builds a JSON extras object holding the share
 * image taken from the model's cover image, a fixed description and the activity to start on a
 * response. It hands that object to ShareHelper together with a fixed scheme and the
 * group-and-chat channel, then logs a share click event carrying the skin id.
 */
package com.alipay.watch.member.skin.ui;

import android.view.View;

import com.alipay.payinnovation.core.model.skincenter.SkinModel;
import com.alipay.watch.common.utils.ShareHelper;
import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONObject;

class ShareClickListener implements View.OnClickListener {
    private final SkinModel model;
    private final SkinDetailActivity activity;

    ShareClickListener(SkinDetailActivity activity, SkinModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        JSONObject extraInfo = new JSONObject();
        // A failure while filling the extras is only logged, and the share still goes out with
        // whatever keys were stored before the exception.
        try {
            extraInfo.a("SHARE_APP_ID", (Object) "30000025");
            extraInfo.a("IMAGE_TYPE", (Object) "IMAGE_TYPE_URL");
            extraInfo.a("IMAGE_TYPE_URL", (Object) model.coverImg);
            extraInfo.a("SHARE_DESCRIPTION", (Object) "我的支付宝有新皮肤了");
            extraInfo.a("SHARE_START_ACTIVITY", (Object)
                    SkinShareResponseActivity.class.getName());
        } catch (Exception exception) {
            WatchLogger.errorWithThrowable("SkinDetailActivity", exception);
        }

        ShareHelper.shareWithParams(activity, extraInfo,
                "alipays://platformapi/startapp?appId=30000025&action=recommend&chInfo=exchangeSkinShare",
                "SHARE_TO_GROUP_AND_CHAT");

        // The event needs the skin id, so it is logged only when a model exists; the share above
        // happens either way.
        if (model != null) {
            activity.logEvent("SKIN_DETAIL_SHARE_CLK", "", model.skinId);
        }
    }
}
