/*
 * Receives the binding token result and reposts it to the binding tips activity's handler, so it
 * is handled on that handler's thread rather than the callback's.
 */
package com.alipay.watch.game.activity;

import com.alipay.android.watchsdk.rpc.mobilesecurity.model.GenerateTokenResultPB;
import com.alipay.watch.sdk.Callback;

/**
 * Callback for the binding token request; hands the result over to the activity's handler.
 */
class BindTokenCallback implements Callback.Listener<GenerateTokenResultPB> {

    final GameBindingTipsActivity outerActivity;

    BindTokenCallback(GameBindingTipsActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onSuccess(GenerateTokenResultPB generateTokenResultPB) {
        // The result and this callback travel together in a BindTokenRunnable; errors,
        // cancellation and completion return without any action.
        outerActivity.handler.post(new BindTokenRunnable(this, generateTokenResultPB));
    }

    @Override
    public void onError(Throwable throwable, boolean isCallbackError) {
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
