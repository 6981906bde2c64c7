/*
 * A tap on the QR image asks the presenter, reached through the stored activity, to refresh the
 * code via onRefreshQrcode.
 */
package com.alipay.watch.buscode.ui;

import android.view.View;

import com.alipay.watch.buscode.presenter.BusCodeBasePresenter2;

class QrCodeClickListener implements View.OnClickListener {
	final BusCodeActivity activity;

	QrCodeClickListener(BusCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		((BusCodeBasePresenter2) activity.getPresenter()).onRefreshQrcode();
	}
}
