/*
 * Sends a parent help request for the QR token when the contact button is tapped. It first sends a
 * simple request with the presenter's app id, a fixed channel, the token as the title and a fixed
 * icon. When the pocket money flag is set, it also adds an image, a message and a link carrying
 * the token, then shares that fuller request with the activity.
 */
package com.alipay.watch.member.verify.ui;

import android.view.View;

import com.alipay.watch.common.utils.ShareHelper;
import com.alipay.watch.share.ShareData;

import java.net.URLEncoder;

class ContactClickListener implements View.OnClickListener {
    private final CheckNameContactParentActivity activity;
    private final String token;

    ContactClickListener(CheckNameContactParentActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public void onClick(View v) {
        activity.logEvent("CheckName_Contact_CheckName_ContactBtn_Clk");
        ShareData shareData = new ShareData();
        shareData.setShareThumb(activity.getPresenter().getAppId());
        shareData.setShareChannel("NAME_CHECK_REFRESH_RESET");
        shareData.setShareTitle(token);
        shareData.setShareIcon("Verify");
        ShareHelper.shareParentRequestSimple(shareData);
        if (ShareHelper.hasPocketMoneyFlag(activity.getApplicationContext())) {
            shareData.setShareImgSrc("https://mdn.alipayobjects.com/huamei_dzogcs/afts/img/A*4jVeRowDAc8AAAAAAAAAAAAADnF7AQ/original");
            shareData.setShareMsg("爸爸妈妈，帮我登陆支付宝");
            try {
                // The inner scheme, with the token appended, is URL-encoded as one value so it
                // stays a single query parameter of the outer link. An encoding failure is
                // rethrown as an unchecked exception.
                shareData.setShareLink("https://render.alipay.com/p/s/i/?scheme="
                        + URLEncoder.encode("alipays://platformapi/startapp?appId=2021002116652358&page=pages/login-assistance/login-assistance"
                        + "?token=" + token, "UTF-8"));
                ShareHelper.shareParentRequest(activity, shareData, "");
            } catch (Exception exception) {
                throw new RuntimeException(exception);
            }
        }
    }
}
