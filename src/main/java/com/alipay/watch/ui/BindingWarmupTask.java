/*
 * Background task for the binding screen that reports device information through DeviceReporter
 * and always returns true; its success and error hooks are both empty, so any failure goes
 * unnoticed here.
 */
package com.alipay.watch.ui;

import com.alipay.watch.device.DeviceReporter;
import com.alipay.watch.sdk.task.AbsTask;

class BindingWarmupTask extends AbsTask<Boolean> {
	final GameWatchBindingActivity gameWatchBindingActivity;
	BindingWarmupTask(GameWatchBindingActivity gameWatchBindingActivity){
		this.gameWatchBindingActivity = gameWatchBindingActivity;
	}
	@Override
	protected Boolean doBackground() throws Throwable {
        DeviceReporter.getInstance().reportDevice();
		return true;
	}

	@Override
	protected void onError(Throwable error, boolean isCallbackError) {
	}

	@Override
	protected void onSuccess(Boolean result) {
	}
}
