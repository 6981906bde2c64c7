/*
 * Asks service.queryFacade.queryResultPage for the transaction results of one card, identified by
 * cardType and cardNo, and passes success, error and finish to the caller's Callback.Listener
 * unchanged. The card fields are copied as given, so null values go into the request as null.
 */
package com.alipay.watch.transport.query;

import com.alipay.payinnovation.core.model.transport.request.TransportResultQueryRequest;
import com.alipay.payinnovation.core.model.transport.response.TransportResultQueryResponse;
import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

/**
 * Description : 一码通 分页查询交易结果
 * 
 */
class ResultQueryTask extends AbsTask<TransportResultQueryResponse> {
	final TransportService service;
	final String appId;
	final String cardType;
	final String cardNo;
	final Callback.Listener callback;
	ResultQueryTask(TransportService transportService, String appId, String cardType, String cardNo, Callback.Listener callback) {
		this.service = transportService;
		this.appId = appId;
		this.cardType = cardType;
		this.cardNo = cardNo;
		this.callback = callback;
	}
	@Override
	protected void onSuccess(TransportResultQueryResponse result) {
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
	protected TransportResultQueryResponse doBackground() throws Throwable {
		TransportResultQueryRequest request = new TransportResultQueryRequest();
		request.appId = appId;
		request.tid = DeviceIdentity.getTerminalId();
		// invokeType is fixed to NORMAL for every call; the terminal id and the upper-cased child
		// type are read inside doBackground, not stored when the task is constructed.
		request.invokeType = "NORMAL";
		request.source = DeviceInfo.getChildType().toUpperCase();
		request.cardType = cardType;
		request.cardNo = cardNo;
		return service.queryFacade.queryResultPage(request);
	}
}
