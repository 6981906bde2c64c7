/*
 * Handles the exit button of the binding screen's dialog by logging a
 * Binding/Main/ConfirmDialog/Exit event, dismissing the dialog and finishing the activity.
 */
package com.alipay.watch.ui;

import android.view.View;

import com.alipay.watch.LogConfigProvider;

class BindingExitClickListener implements View.OnClickListener {
	final GameWatchBindingActivity gameWatchBindingActivity;
	BindingExitClickListener(GameWatchBindingActivity gameWatchBindingActivity){
		this.gameWatchBindingActivity = gameWatchBindingActivity;
	}
	@Override
	public void onClick(View v) {
	    gameWatchBindingActivity.logEvent(LogConfigProvider.joinKey(
	        "Binding", "Main", "ConfirmDialog", "Exit"), "");
	    // The dialog is dismissed before finish so it does not outlive the activity's window.
	    gameWatchBindingActivity.confirmDialog.dismiss();
	    gameWatchBindingActivity.finish();
	}
}
