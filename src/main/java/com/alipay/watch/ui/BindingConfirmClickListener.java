/*
 * Handles the confirm button of the binding screen's dialog: logs a
 * Binding/Main/ConfirmDialog/Bind event with empty extra data, then dismisses the dialog and
 * leaves the activity open.
 */
package com.alipay.watch.ui;

import android.view.View;

import com.alipay.watch.LogConfigProvider;

class BindingConfirmClickListener implements View.OnClickListener {
	final GameWatchBindingActivity gameWatchBindingActivity;
	BindingConfirmClickListener(GameWatchBindingActivity gameWatchBindingActivity){
		this.gameWatchBindingActivity = gameWatchBindingActivity;
	}
	@Override
	public void onClick(View v) {
	    gameWatchBindingActivity.logEvent(LogConfigProvider.joinKey(
	        "Binding", "Main", "ConfirmDialog", "Bind"), "");
	    gameWatchBindingActivity.confirmDialog.dismiss();
	}
}
