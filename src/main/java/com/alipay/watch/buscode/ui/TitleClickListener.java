package com.alipay.watch.buscode.ui;

import android.view.View;

import com.alipay.watch.buscode.presenter.BusCodeCardPresenter;

/**
 * A tap on the title switches card; the presenter must be a BusCodeCardPresenter.
 */
class TitleClickListener implements View.OnClickListener {
	final BusCodeActivity activity;
	
	TitleClickListener(BusCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		((BusCodeCardPresenter) activity.getPresenter()).onSwitchClick();
	}
}
