package com.alipay.watch.buscode.ui;

import android.view.View;

import com.alipay.watch.buscode.presenter.BusCodeCardPresenter;

/**
 * Refresh click; the activity's presenter must be a BusCodeCardPresenter, or the cast fails.
 */
class RefreshClickListener implements View.OnClickListener {
	final BusCodeActivity activity;

	RefreshClickListener(BusCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		((BusCodeCardPresenter) activity.getPresenter()).onRefreshButton();
	}
}
