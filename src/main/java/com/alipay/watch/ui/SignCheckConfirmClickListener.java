/*
 * Confirm button of the signature-check failure dialog: logs a
 * Main/Main/SignCheckFailDialog/Confirm event, then calls finishIfNotFinishing on MainActivity.
 */
package com.alipay.watch.ui;

import android.view.View;

import com.alipay.watch.LogConfigProvider;

class SignCheckConfirmClickListener implements View.OnClickListener {
	final MainActivity mainActivity;
	SignCheckConfirmClickListener(MainActivity mainActivity){
		this.mainActivity = mainActivity;
	}
	@Override
	public void onClick(View v) {
	    mainActivity.logEvent(LogConfigProvider.joinKey(
	        "Main", "Main",
	        "SignCheckFailDialog", "Confirm"));
	    mainActivity.finishIfNotFinishing();
	}
}
