package com.alipay.watch.buscode.ui;

import android.view.View;

import com.alipay.watch.buscode.presenter.BusCodeCardPresenter;

/**
 * A tap on the code image refreshes it; the presenter must be a BusCodeCardPresenter.
 */
class QrCodeClickListener implements View.OnClickListener {
	final BusCodeActivity activity;

	QrCodeClickListener(BusCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		((BusCodeCardPresenter) activity.getPresenter()).onRefreshQrcode();
	}
}
