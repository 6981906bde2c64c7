/*
 * Decides how SocialAddMainActivity shows its main view from the invite-award reply. Only a
 * successful reply can pass the flag through; failures and errors show the view with false. The
 * loading dialogs are dismissed when the call finishes.
 */
package com.alipay.watch.social;

import com.alipay.payinnovation.core.model.social.SocialBaseRes;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.sdk.Callback;

class InviteAwardCallback implements Callback.Listener<SocialBaseRes> {
    final SocialAddMainActivity activity;

    InviteAwardCallback(SocialAddMainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(SocialBaseRes response) {
        // On success the view gets the server's awardInviteFriendToday flag; on failure it gets
        // false.
        if (response.success) {
            this.activity.showMainView(response.awardInviteFriendToday);
        } else {
            this.activity.showMainView(false);
        }
    }

    @Override
    public void onError(Throwable error, boolean isCallbackError) {
        this.activity.showMainView(false);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {
        LoadingDialogUtils.dismissAll();
    }
}
