/*
 * Handles the reply to a token request: when the reply carries a token, it stores the token on the
 * outer owner and, if a view is present, draws it there as a QR bitmap. After any success or error
 * it schedules the next poll, while cancel and finish do nothing.
 */
package com.alipay.watch.social;

import com.alipay.payinnovation.core.model.social.SocialBaseRes;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.sdk.Callback;

class QrCodeCallback implements Callback.Listener<SocialBaseRes> {
    final FriendAddCallback owner;

    QrCodeCallback(FriendAddCallback owner){
        this.owner = owner;
    }

    @Override
    public void onSuccess(SocialBaseRes response) {
        // A missing reply or token leaves the old token and image in place but still keeps
        // polling.
        if (response == null || response.token == null) {
            this.owner.owner.schedulePoll();
            return;
        }
        this.owner.owner.token = response.token;
        if (this.owner.owner.qrCodeView != null) {
            this.owner.owner.qrCodeView.setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(this.owner.owner.token));
        }

        this.owner.owner.schedulePoll();
    }

    @Override
    public void onError(Throwable error, boolean isCallbackError) {
        this.owner.owner.schedulePoll();
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
