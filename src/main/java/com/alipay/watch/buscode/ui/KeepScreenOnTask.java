/*
 * Forces the activity's screen on by adding FLAG_KEEP_SCREEN_ON and setting brightness to 250;
 * ClearKeepScreenOnTask undoes both.
 */
package com.alipay.watch.buscode.ui;

import android.view.WindowManager;

import com.alipay.watch.common.utils.BrightnessUtils;

class KeepScreenOnTask implements Runnable {
	final BusCodeActivity activity;

	KeepScreenOnTask(BusCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 常亮
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		BrightnessUtils.setScreenBrightness(activity, 250);
	}
}
