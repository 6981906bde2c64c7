/*
 * Handles a missing QR for the child bus code: for the "childOpenBusCode" action it starts a
 * background fetch of a QR for the phone to scan. Any other action falls back to the base
 * presenter.
 */
package com.alipay.watch.buscode.child;

import com.alipay.watch.buscode.presenter.QrCodePresenter;
import com.alipay.watch.buscode.presenter.PhoneProcessQrView;
import com.alipay.watch.sdk.task.TaskExecutor;

import util.text.StringUtils;

public class BusCodePhoneProcessChildPresenter<T extends PhoneProcessQrView> extends QrCodePresenter<T> {
	public BusCodePhoneProcessChildPresenter(T dataView) {
		super(dataView);
	}

	@Override
	protected void handleMissingQrCode() {
		if (StringUtils.equals(this.actionType, "childOpenBusCode")) {
			this.view.onResume2();
			// The view's onResume2 runs before the task starts; the task calls onPause2 when it
			// finishes.
			TaskExecutor.execute(new PhoneProcessQrTask(this));
			return;
		}

		super.handleMissingQrCode();
	}

	@Override
	public String currentAppOrTop() {
		// This value is passed by PhoneProcessQrTask to certifyBusCode.
		return "30000019";
	}

	@Override
	public String getLogPrefix() {
		return "BusCode_";
	}
}
