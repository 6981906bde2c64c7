/*
 * Shows the binding QR code for the generated token, passing along the view that the token
 * callback was created with.
 */
package com.alipay.watch.game.mission;

import com.alipay.android.watchsdk.rpc.mobilesecurity.model.GenerateTokenResultPB;

class TokenShowRunnable implements Runnable {
    final TokenCallback owner;
    final GenerateTokenResultPB result;

    TokenShowRunnable(TokenCallback owner, GenerateTokenResultPB result) {
        this.owner = owner;
        this.result = result;
    }

    public void run() {
        this.owner.owner.showBindingQrCode(this.result.token, this.owner.view);
    }
}
