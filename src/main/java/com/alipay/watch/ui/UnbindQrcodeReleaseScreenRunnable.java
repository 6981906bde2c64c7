/*
 * Reverses UnbindQrcodeKeepScreenRunnable on the unbind QR screen: sets brightness from the
 * activity's statusBarHeight field, then clears FLAG_KEEP_SCREEN_ON so the display can sleep
 * normally.
 */
package com.alipay.watch.ui;

import android.view.WindowManager.LayoutParams;

import com.alipay.watch.common.utils.BrightnessUtils;

class UnbindQrcodeReleaseScreenRunnable implements Runnable {
	final WatchUnbindQrcodeActivity unbindQrcodeActivity;
	UnbindQrcodeReleaseScreenRunnable(WatchUnbindQrcodeActivity unbindQrcodeActivity){
		this.unbindQrcodeActivity = unbindQrcodeActivity;
	}
	@Override
	public void run() {
	    BrightnessUtils.setScreenBrightness(unbindQrcodeActivity, unbindQrcodeActivity.statusBarHeight);
	    unbindQrcodeActivity.getWindow().clearFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
