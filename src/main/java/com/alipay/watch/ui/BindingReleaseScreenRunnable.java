/*
 * Reverses BindingKeepScreenRunnable: sets the screen brightness from the activity's
 * statusBarHeight field, then clears FLAG_KEEP_SCREEN_ON so the display can time out again.
 */
package com.alipay.watch.ui;

import android.view.WindowManager.LayoutParams;

import com.alipay.watch.common.utils.BrightnessUtils;

class BindingReleaseScreenRunnable implements Runnable {
	final GameWatchBindingActivity gameWatchBindingActivity;
	BindingReleaseScreenRunnable(GameWatchBindingActivity gameWatchBindingActivity){
		this.gameWatchBindingActivity = gameWatchBindingActivity;
	}
	@Override
	public void run() {
	    BrightnessUtils.setScreenBrightness(gameWatchBindingActivity, gameWatchBindingActivity.statusBarHeight);
	    gameWatchBindingActivity.getWindow().clearFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
