/*
 * Handles the result of the unbind status query for the unbind QR screen. A failure with errorCode
 * NO_USER_MATCH_TID runs the PageActionListener service if it is registered, opens the binding
 * screen in a fresh task and finishes this screen. Every other outcome, including errors and
 * success, reschedules cancelTask 2000 ms out.
 */
package com.alipay.watch.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.watchsdk.rpc.buscode.QueryStatusRes;
import com.alipay.watch.launch.action.PageActionListener;
import com.alipay.watch.f.l.service.MicroServiceManager;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;

class UnbindStatusCallback implements Callback.Listener<QueryStatusRes> {
	final WatchUnbindQrcodeActivity unbindQrcodeActivity;
	UnbindStatusCallback(WatchUnbindQrcodeActivity unbindQrcodeActivity){
		this.unbindQrcodeActivity = unbindQrcodeActivity;
	}
	@Override
	public void onCancelled(Callback.CancelledException cancelledException) {
	}

	@Override
	public void onError(Throwable error, boolean isCallbackError) {
		// Removing before posting keeps at most one cancelTask pending, so repeated errors do not
		// stack runs.
		TaskExecutor.removeCallbacks(unbindQrcodeActivity.cancelTask);
		TaskExecutor.postDelayed(unbindQrcodeActivity.cancelTask, 2000L);
	}

	@Override
	public void onFinished() {
	}

	@Override
	public void onSuccess(QueryStatusRes res) {
		// A null response, or any other error code, also takes the else branch and reschedules.
		if(res != null && !res.success && TextUtils.equals(res.errorCode, "NO_USER_MATCH_TID")){
			PageActionListener pageActionListener = (PageActionListener)MicroServiceManager.getInstance().getService(PageActionListener.class.getName());
			if(pageActionListener != null ){
				pageActionListener.execute(unbindQrcodeActivity.getPresenter());
			}
			Intent intent = new Intent();
			intent.putExtra("isShowAgreement", true);
			intent.setClass(unbindQrcodeActivity, GameWatchBindingActivity.class);
			// NEW_TASK with CLEAR_TASK clears the existing task, so back does not return to this
			// screen; the intent carries isShowAgreement set to true.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            unbindQrcodeActivity.startActivity(intent);
			unbindQrcodeActivity.finish();
		}else{
			TaskExecutor.removeCallbacks(unbindQrcodeActivity.cancelTask);
			TaskExecutor.postDelayed(unbindQrcodeActivity.cancelTask, 2000L);
		}
	}

}
