/*
 * Hands a generated token to the owner fragment's mainHandler, where TokenShowRunnable uses it
 * together with this callback's view; posting moves that work onto the Handler's thread whatever
 * thread delivered the result. Error, cancel and finish are ignored, so a failed request shows
 * nothing.
 */
package com.alipay.watch.game.mission;

import android.view.View;

import com.alipay.android.watchsdk.rpc.mobilesecurity.model.GenerateTokenResultPB;
import com.alipay.watch.sdk.Callback;

class TokenCallback implements Callback.Listener<GenerateTokenResultPB> {
    final MissionFragment owner;
    final View view;

    public void onError(Throwable throwable, boolean isOnCallback) {
    }

    public void onCancelled(Callback.CancelledException ce) {
    }

    public void onFinished() {
    }

    TokenCallback(MissionFragment own, View v) {
        this.owner = own;
        this.view = v;
    }

    public void onSuccess(GenerateTokenResultPB result) {
        this.owner.mainHandler.post(new TokenShowRunnable(this, result));
    }
}
