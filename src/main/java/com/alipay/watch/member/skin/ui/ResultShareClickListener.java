/*
 * Shares the exchanged skin's image from the result screen. It builds a JSON parameter set holding
 * the image URL, a fixed description and SkinShareResponseActivity as the activity to start. It
 * hands that set to ShareHelper with a fixed scheme link and share target. It then logs the click
 * with outBizNo and closes the result screen.
 */
package com.alipay.watch.member.skin.ui;

import android.view.View;

import com.alipay.watch.common.utils.ShareHelper;
import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONObject;

class ResultShareClickListener implements View.OnClickListener {
    final ExchangeSkinResultActivity activity;
    final String imageUrl;
    final String outBizNo;

    ResultShareClickListener(ExchangeSkinResultActivity activity, String imageUrl, String outBizNo) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.outBizNo = outBizNo;
    }

    @Override
    public void onClick(View v) {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.a("SHARE_APP_ID", (Object) "30000025");
            jsonParams.a("IMAGE_TYPE", (Object) "IMAGE_TYPE_URL");
            jsonParams.a("IMAGE_TYPE_URL", (Object) this.imageUrl);
            jsonParams.a("SHARE_DESCRIPTION", (Object) "我的支付宝有新皮肤了");
            jsonParams.a("SHARE_START_ACTIVITY", (Object) SkinShareResponseActivity.class.getName());
        } catch (Exception e) {
            WatchLogger.errorWithThrowable("ExchangeSkinResultActivity", e);
        }
        ShareHelper.shareWithParams(this.activity, jsonParams, "alipays://platformapi/startapp?appId=30000025&action=recommend&chInfo=exchangeSkinShare", "SHARE_TO_GROUP_AND_CHAT");
        this.activity.logEvent("SKIN_RESULT_SHARE_CLK", "", this.outBizNo);
        this.activity.finish();

    }
}
