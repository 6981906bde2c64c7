/*
 * Queries every card through service.queryFacade.queryAllCards in doBackground and passes the
 * result, error and finish signals to the caller's Callback.Listener unchanged. The request
 * carries only the terminal id, the given appId and a source taken from the device child type.
 */
package com.alipay.watch.transport.query;

import com.alipay.payinnovation.core.model.transport.request.TransportBaseRequest;
import com.alipay.payinnovation.core.model.transport.response.TransportAllCardQueryResponse;
import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

/**
 * Description : 一码通 查询所有标签卡列表
 *
 */
class AllCardQueryTask extends AbsTask<TransportAllCardQueryResponse> {
	final TransportService service;
	final String appId;
	final Callback.Listener callback;
	AllCardQueryTask(TransportService transportService, String appId, Callback.Listener callback) {
		this.service = transportService;
		this.appId = appId;
		this.callback = callback;
	}
	@Override
	protected void onSuccess(TransportAllCardQueryResponse result) {
		callback.onSuccess(result);
	}
	@Override
	protected void onError(Throwable error, boolean isCallbackError) {
		callback.onError(error, isCallbackError);
	}
	@Override
	protected void onFinished() {
		callback.onFinished();
	}
	@Override
	protected TransportAllCardQueryResponse doBackground() throws Throwable {
		TransportBaseRequest request = new TransportBaseRequest();
		request.tid = DeviceIdentity.getTerminalId();
		request.appId = appId;
		// The child type is upper-cased, so a null child type throws NullPointerException while
		// the request is being built.
		request.source = DeviceInfo.getChildType().toUpperCase();
		return service.queryFacade.queryAllCards(request);
	}
}
