/*
 * Passes a successful share-bonus reply to SocialAddMainActivity, which shows the add-success
 * dialog. Errors and cancellations show nothing.
 */
package com.alipay.watch.social;

import com.alipay.payinnovation.core.model.social.SocialBaseRes;
import com.alipay.watch.sdk.Callback;

class ShareBonusCallback implements Callback.Listener<SocialBaseRes> {
    final SocialAddMainActivity activity;

    ShareBonusCallback(SocialAddMainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(SocialBaseRes response) {
        // The source string "SHARE" tells the dialog that this came from sharing; bonus and energy
        // come straight from the reply.
        this.activity.showAddSuccessDialog(response.hasBonus, response.energy, "SHARE");
    }

    @Override
    public void onError(Throwable error, boolean isCallbackError) {

    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
