/*
 * A tap on the stop text makes the presenter reload the card list through loadCardList; nothing is
 * stopped here directly.
 */
package com.alipay.watch.buscode.ui;

import android.view.View;

import com.alipay.watch.buscode.presenter.BusCodeBasePresenter2;

class StopClickListener implements View.OnClickListener {
	final BusCodeActivity activity;

	StopClickListener(BusCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		((BusCodeBasePresenter2) activity.getPresenter()).loadCardList();

	}
}
