package com.alipay.watch.buscode.ui;

import android.view.View;

import com.alipay.watch.buscode.presenter.BusCodeCardPresenter;

/**
 * Stop click goes to loadCardList, not to a stop call; the cast needs a BusCodeCardPresenter
 * presenter.
 */
class StopClickListener implements View.OnClickListener {
	final BusCodeActivity activity;

	StopClickListener(BusCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		((BusCodeCardPresenter) activity.getPresenter()).loadCardList();

	}
}
