/*
 * Holds the indicator, message, action text and flag of the error panel that created it, and on
 * tap passes them unchanged to onErrorAction; the activity is held as a raw type, so the presenter
 * needs a cast.
 */
package com.alipay.watch.buscode.ui;

import android.view.View;

import com.alipay.payinnovation.core.model.transport.vo.ErrorIndicator;
import com.alipay.watch.buscode.presenter.BusCodeCardPresenter;

class ErrorConfirmClickListener implements View.OnClickListener {
	final BusCodeActivity activity;
	final ErrorIndicator indicator;
	final String message;
	final String aciontext;
	final int flag;

	ErrorConfirmClickListener(BusCodeActivity activity, ErrorIndicator indicator, String message, String aciontext, int flag) {
		this.activity = activity;
		this.indicator = indicator;
		this.message = message;
		this.aciontext = aciontext;
		this.flag = flag;
	}

	@Override
	public void onClick(View v) {
		((BusCodeCardPresenter) activity.getPresenter()).onErrorAction(indicator, message, aciontext, flag);
	}
}
