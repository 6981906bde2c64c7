package com.alipay.watch.game.activity;

import com.alipay.android.watchsdk.rpc.mobilesecurity.model.GenerateTokenResultPB;

/**
 * A {@link Runnable} in the {@link QrTokenCallback} which queries the binding result
 * for the token.
 */
class RefreshTokenRunnable implements Runnable {

    final QrTokenCallback owner;
    final GenerateTokenResultPB tokenResult;

    RefreshTokenRunnable(QrTokenCallback owner, GenerateTokenResultPB tokenResult) {
        this.owner = owner;
        this.tokenResult = tokenResult;
    }

    @Override
    public void run() {
        // Uses the token from the QR token result, so the query matches the code shown on screen.
        owner.outerActivity.queryBindResult(tokenResult.token);
    }
}
