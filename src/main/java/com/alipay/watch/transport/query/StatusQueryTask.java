/*
 * Fetches status through service.queryFacade.queryStatus, building the same terminal id, appId and
 * source request as the all-card query, and passes success, error and finish straight to the
 * caller's Callback.Listener.
 */
package com.alipay.watch.transport.query;

import com.alipay.payinnovation.core.model.transport.request.TransportBaseRequest;
import com.alipay.payinnovation.core.model.transport.response.TransportStatusQueryResponse;
import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

/**
 * Description : 查询重要状态开关
 *
 */
class StatusQueryTask extends AbsTask<TransportStatusQueryResponse> {
	final TransportService service;
	final String appId;
	final Callback.Listener callback;
	StatusQueryTask(TransportService transportService, String appId, Callback.Listener callback) {
		this.service = transportService;
		this.appId = appId;
		this.callback = callback;
	}
	@Override
	protected void onSuccess(TransportStatusQueryResponse result) {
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
	protected TransportStatusQueryResponse doBackground() throws Throwable {
		// A new request is built on each run, so the terminal id and child type reflect the device
		// when the task runs, not when it was constructed.
		TransportBaseRequest request = new TransportBaseRequest();
		request.tid = DeviceIdentity.getTerminalId();
		request.appId = appId;
		request.source = DeviceInfo.getChildType().toUpperCase();
		return service.queryFacade.queryStatus(request);
	}
}
