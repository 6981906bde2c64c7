/*
 * Keeps the owner pay-code screen awake and bright by adding FLAG_KEEP_SCREEN_ON to the activity
 * window and setting brightness to 225. OwnerPayCodeClearFlagRunnable reverses both.
 */
package com.alipay.watch.ui.payment;

import android.view.WindowManager;

import com.alipay.watch.common.utils.BrightnessUtils;

class OwnerPayCodeKeepScreenOnRunnable implements Runnable {
	final OwnerPayCodeCallback owner;

	OwnerPayCodeKeepScreenOnRunnable(
			OwnerPayCodeCallback paramOwnerPayCodeCallback) {
		this.owner = paramOwnerPayCodeCallback;
	}

	public void run() {
		this.owner.activity.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		BrightnessUtils.setScreenBrightness(owner.activity,225);
	}
}
