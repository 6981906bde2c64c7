/*
 * Click handler for the claim-success share button. It builds a JSONObject of share settings and
 * passes it, with a start URI and share target, to ShareHelper.shareWithParams.
 */
package com.alipay.watch.paybiz.kabao;

import android.view.View;

import com.alipay.watch.common.utils.ShareHelper;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.r.DrawableRes;

import org.json.alipay.JSONObject;

class ShareClickListener implements View.OnClickListener {

    final RedPacketClaimSuccessActivity activity;

    ShareClickListener(RedPacketClaimSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JSONObject param = new JSONObject();
        // The entries hold the presenter's app id, a drawable resource as the image, a description
        // and RedPacketShareResponseActivity as the activity to start.
        try {
            param.a("SHARE_APP_ID", (Object) activity.getPresenter().getAppId());
            param.a("IMAGE_TYPE", (Object) "IMAGE_TYPE_RES");
            param.b("IMAGE_TYPE_RES", DrawableRes.ic_pay_biz_red_packet_share);
            param.a("SHARE_DESCRIPTION", (Object) "用支付宝付钱能领红包哦");
            param.a("SHARE_START_ACTIVITY", (Object) "com.alipay.watch.paybiz.kabao.RedPacketShareResponseActivity");
        } catch (Exception e) {
            WatchLogger.errorWithThrowable("RedPacketClaimSuccessActivity", e);
        }


        ShareHelper.shareWithParams(activity, param, "alipays://platformapi/startapp?appId=30000032&chInfo=RedPacketClaimShare&micro_intent_action=RedPacketGuide",
                "SHARE_TO_GROUP_AND_CHAT");
    }
}
