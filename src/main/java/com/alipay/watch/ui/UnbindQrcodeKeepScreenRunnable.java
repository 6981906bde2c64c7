/*
 * Keeps the unbind QR screen awake by adding FLAG_KEEP_SCREEN_ON to the window and setting
 * brightness to 225 via BrightnessUtils; UnbindQrcodeReleaseScreenRunnable reverses both.
 */
package com.alipay.watch.ui;

import android.view.WindowManager.LayoutParams;

import com.alipay.watch.common.utils.BrightnessUtils;

class UnbindQrcodeKeepScreenRunnable implements Runnable {
	final WatchUnbindQrcodeActivity unbindQrcodeActivity;
	UnbindQrcodeKeepScreenRunnable(WatchUnbindQrcodeActivity unbindQrcodeActivity){
		this.unbindQrcodeActivity = unbindQrcodeActivity;
	}
	@Override
	public void run() {
	    unbindQrcodeActivity.getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
	    BrightnessUtils.setScreenBrightness(unbindQrcodeActivity, 225);
	}
}
