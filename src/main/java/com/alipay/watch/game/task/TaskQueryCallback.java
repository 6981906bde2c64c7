/*
 * Passes a query response to the listener unchanged, without checking result.success. Owner is
 * kept but unused. Error, cancel and finish events are ignored, so the listener hears only
 * onSuccess.
 */
package com.alipay.watch.game.task;

import com.alipay.watch.common.rpc.GameTaskRes;
import com.alipay.watch.sdk.Callback;

class TaskQueryCallback implements Callback.Listener<GameTaskRes> {

	final GameTaskManager owner;
	final GameTaskManager.TaskCallback listener;

	TaskQueryCallback(GameTaskManager owner, GameTaskManager.TaskCallback listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override
	public void onSuccess(GameTaskRes result) {
		listener.onResult(result);
	}

	@Override
	public void onFinished() {
	}

	@Override
	public void onError(Throwable e, boolean isOnCallback) {
	}

	@Override
	public void onCancelled(Callback.CancelledException cee) {
	}
}
