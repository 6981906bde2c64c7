/*
 * Makes one background request for a child bus code certification QR and sends the outcome back to
 * the presenter's view. doBackground calls TransportService with the presenter's currentAppOrTop
 * value. A successful result shows the QR with the presenter's content and logs an exposure. A
 * null or failed result, or an error, gives the view a new intent and finishes it; the intent
 * carries the memo when there is one. onFinished calls onPause2 on the view, which pairs with the
 * onResume2 call made before the task starts.
 */
package com.alipay.watch.buscode.child;

import com.alipay.payinnovation.core.model.transport.model.ChildTransportAuthCodeRes;
import com.alipay.watch.buscode.presenter.PhoneProcessQrView;
import com.alipay.watch.transport.query.TransportService;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.AbsTask;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

import util.text.StringUtils;

/**
 * Fetches a QR for the phone app to scan and certify the child bus code, shown on a PhoneProcessQrView.
 */
class PhoneProcessQrTask extends AbsTask<ChildTransportAuthCodeRes> {
	/**
	 * The field has a raw type, so its view has to be cast to PhoneProcessQrView at each use.
	 */
	final BusCodePhoneProcessChildPresenter presenter;

	PhoneProcessQrTask(BusCodePhoneProcessChildPresenter busCodePhoneProcessChildPresenter) {
		super();
		this.presenter = busCodePhoneProcessChildPresenter;
	}


	@Override
	protected void onSuccess(ChildTransportAuthCodeRes res) {
		if (res != null && res.success) {
			((PhoneProcessQrView)this.presenter.view).showQrCode(res.qrcode, this.presenter.content, "手机支付宝扫码处理");
			this.presenter.logExp(this.presenter.getLogPrefix() + "AddMore_QrCode");
		} else {
			// A null result, or one with an empty memo, sends a null intent instead of an error
			// payload.
			if (res != null && !StringUtils.isEmpty(res.memo)) {
				JSONObject errContent = new JSONObject();
				try {
					errContent.put("key_content_txt", res.memo);
				} catch (JSONException e) {
					// If put fails, errContent is still passed to newIntent, but without the memo
					// key.
					WatchLogger.errorWithThrowable("BusCodePhoneProcessChildPresenter", e);
				}
				((PhoneProcessQrView)this.presenter.view).newIntent(errContent);
			} else {
				((PhoneProcessQrView)this.presenter.view).newIntent((JSONObject) null);
			}
			((PhoneProcessQrView)this.presenter.view).finish();
		}
	}


	@Override
	protected void onError(Throwable ex, boolean cancelled) {
		((PhoneProcessQrView)this.presenter.view).newIntent((JSONObject) null);
		((PhoneProcessQrView)this.presenter.view).finish();
	}


	@Override
	protected void onFinished() {
		super.onFinished();
		((PhoneProcessQrView)this.presenter.view).onPause2();
	}


	@Override
	protected ChildTransportAuthCodeRes doBackground() throws Throwable {
		return TransportService.getInstance().certifyBusCode(this.presenter.currentAppOrTop());
	}
}
