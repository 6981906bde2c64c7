/*
 * A tap on the title area calls the presenter's onSwitchClick, reaching the presenter through the
 * stored activity.
 */
package com.alipay.watch.buscode.ui;

import android.view.View;

import com.alipay.watch.buscode.presenter.BusCodeBasePresenter2;

class TitleClickListener implements View.OnClickListener {
	final BusCodeActivity activity;
	
	TitleClickListener(BusCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		((BusCodeBasePresenter2) activity.getPresenter()).onSwitchClick();
	}
}
