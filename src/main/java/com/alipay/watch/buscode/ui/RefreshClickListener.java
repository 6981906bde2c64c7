/*
 * Forwards taps on the refresh text to the presenter's onRefreshButton, reaching the presenter
 * through the stored activity.
 */
package com.alipay.watch.buscode.ui;

import android.view.View;

import com.alipay.watch.buscode.presenter.BusCodeBasePresenter2;

class RefreshClickListener implements View.OnClickListener {
	final BusCodeActivity activity;

	RefreshClickListener(BusCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		((BusCodeBasePresenter2) activity.getPresenter()).onRefreshButton();
	}
}
