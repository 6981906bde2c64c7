/*
 * Handles a refreshed binding token. On success it builds a tag from the token, renders the tag as
 * a QR bitmap, wires the remote buttons to the same tag and, 2000 ms later through TaskExecutor,
 * starts a bind query. Errors are logged; cancel and finish do nothing.
 */
package com.alipay.watch.ui;

import android.text.TextUtils;

import com.alipay.android.watchsdk.rpc.mobilesecurity.model.GenerateTokenResultPB;
import com.alipay.watch.bindquery.BindQueryManager;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;

class ScanCodeRefreshCallback implements Callback.Listener<GenerateTokenResultPB> {
	final GameWatchBindingActivity gameWatchBindingActivity;
	ScanCodeRefreshCallback(GameWatchBindingActivity gameWatchBindingActivity){
		this.gameWatchBindingActivity = gameWatchBindingActivity;
	}
    @Override
    public void onSuccess(GenerateTokenResultPB pb) {
        // The 2330 check does not return, so the token branch below still runs when success is set
        // and a token is present.
        if("2330".equals(pb.resultCode)){
        	gameWatchBindingActivity.onAlreadyBound();
        }
        if (pb.success && !TextUtils.isEmpty(pb.token)) {
            String tag = gameWatchBindingActivity.buildBindingTag(pb.token);
            gameWatchBindingActivity.qrCodeView.setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(tag));
            gameWatchBindingActivity.bindRemoteButtons(tag);
            // The bind query is given the raw pb.token, not the tag built from it.
            TaskExecutor.postDelayed(() -> BindQueryManager.getInstance().queryBind(pb.token), 2000L);
        }
    }

	@Override
	public void onCancelled(Callback.CancelledException cancelledException) {
		
	}
	@Override
	public void onError(Throwable e, boolean isCallbackError) {
		WatchLogger.errorWithTagAndThrowable("GameWatchBindingActivity", "refreshScanCode", e);
	}

	@Override
	public void onFinished() {
	}
}
