/*
 * Ends the forced-on state: restores the brightness the activity captured in createView and clears
 * FLAG_KEEP_SCREEN_ON so the screen can time out again.
 */
package com.alipay.watch.buscode.ui;

import android.view.WindowManager;

import com.alipay.watch.common.utils.BrightnessUtils;

class ClearKeepScreenOnTask implements Runnable {

	final BusCodeActivity activity;
	ClearKeepScreenOnTask(BusCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		//结束常亮
		BrightnessUtils.setScreenBrightness(activity, activity.screenDimension);
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
