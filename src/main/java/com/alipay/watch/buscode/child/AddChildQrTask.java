/*
 * Background task that asks TransportService.addBusCode for a child transport code using the
 * presenter's app id, then passes the outcome to the presenter's CardListView. A successful
 * response has its qrcode shown and an exposure event logged under the presenter's log prefix. A
 * null or unsuccessful response, or a thrown error, sends the view an error intent and finishes
 * it. onFinished calls onPause2 on the view after the base handling.
 */
package com.alipay.watch.buscode.child;

import com.alipay.payinnovation.core.model.transport.model.ChildTransportAuthCodeRes;
import com.alipay.watch.buscode.presenter.CardListView;
import com.alipay.watch.transport.query.TransportService;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.AbsTask;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

import util.text.StringUtils;

class AddChildQrTask extends AbsTask<ChildTransportAuthCodeRes> {
	final BusCodeAddMoreChildPresenter presenter;

	AddChildQrTask(BusCodeAddMoreChildPresenter busCodeListChildPresenter) {
		super();
		this.presenter = busCodeListChildPresenter;
	}


	@Override
	protected void onSuccess(ChildTransportAuthCodeRes res) {
		// A null response counts as a failure, the same as success being false.
		if (res != null && res.success) {
			((CardListView)this.presenter.view).showMessage(res.qrcode);
			this.presenter.logExp(this.presenter.getLogPrefix() + "NewAdd_QrCode");
		} else {
			// Only a non-empty memo is forwarded, under key key_content_txt; otherwise newIntent
			// receives null.
			if (res != null && !StringUtils.isEmpty(res.memo)) {
				JSONObject errContent = new JSONObject();
				try {
					errContent.put("key_content_txt", res.memo);
				} catch (JSONException e) {
					WatchLogger.errorWithThrowable("BusCodeListChildPresenter", e);
				}
				((CardListView)this.presenter.view).newIntent(errContent);
			} else {
				((CardListView)this.presenter.view).newIntent((JSONObject) null);
			}
			((CardListView)this.presenter.view).finish();
		}
	}


	/**
	 * Errors and cancellations are handled like an unsuccessful response with no memo.
	 */
	@Override
	protected void onError(Throwable ex, boolean cancelled) {
		((CardListView)this.presenter.view).newIntent((JSONObject) null);
		((CardListView)this.presenter.view).finish();
	}


	@Override
	protected void onFinished() {
		super.onFinished();
		((CardListView)this.presenter.view).onPause2();
	}


	@Override
	protected ChildTransportAuthCodeRes doBackground() throws Throwable {
		return TransportService.getInstance().addBusCode(this.presenter.currentAppOrTop());
	}
}
