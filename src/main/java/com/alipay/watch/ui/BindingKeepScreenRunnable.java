/*
 * Keeps the binding screen awake while it is shown by adding FLAG_KEEP_SCREEN_ON to the window and
 * setting brightness to 225 through BrightnessUtils; BindingReleaseScreenRunnable reverses both.
 */
package com.alipay.watch.ui;

import android.view.WindowManager.LayoutParams;

import com.alipay.watch.common.utils.BrightnessUtils;

class BindingKeepScreenRunnable implements Runnable {
	final GameWatchBindingActivity gameWatchBindingActivity;
	BindingKeepScreenRunnable(GameWatchBindingActivity gameWatchBindingActivity){
		this.gameWatchBindingActivity = gameWatchBindingActivity;
	}
	@Override
	public void run() {
	    gameWatchBindingActivity.getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
	    BrightnessUtils.setScreenBrightness(gameWatchBindingActivity, 225);
	}
}
