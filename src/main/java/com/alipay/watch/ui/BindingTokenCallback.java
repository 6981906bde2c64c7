/*
 * Receives the token-generation result for the binding screen. Only onSuccess acts; cancel, error
 * and finish are empty, so a failed request leaves the screen unchanged.
 */
package com.alipay.watch.ui;

import android.text.TextUtils;

import com.alipay.android.watchsdk.rpc.mobilesecurity.model.GenerateTokenResultPB;
import com.alipay.watch.sdk.Callback;

class BindingTokenCallback implements Callback.Listener<GenerateTokenResultPB> {
	final GameWatchBindingActivity gameWatchBindingActivity;
	BindingTokenCallback(GameWatchBindingActivity gameWatchBindingActivity){
		this.gameWatchBindingActivity = gameWatchBindingActivity;
	}
	@Override
	public void onCancelled(Callback.CancelledException cancelledException) {
	}

	@Override
	public void onError(Throwable error, boolean isCallbackError) {
	}

	@Override
	public void onFinished() {
	}

	@Override
	public void onSuccess(GenerateTokenResultPB pb) {
        // The 2330 check does not return, so one result can take both this path and the QR path
        // below.
        if("2330".equals(pb.resultCode)){
        	gameWatchBindingActivity.onAlreadyBound();
        }
        if (pb.success && !TextUtils.isEmpty(pb.token)) {
        	// The QR drawing is posted through the activity's handler rather than run inline in
        	// the callback.
        	gameWatchBindingActivity.handler.post(() -> gameWatchBindingActivity.showQrCode(pb.token));
        }
	}
}
