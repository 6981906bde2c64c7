/*
 * Single process-wide entry point for the transit service's remote calls, holding one query facade
 * and one manage facade created through RpcServiceFactory. The code-generation, card-data and
 * script methods build a request on the caller's thread and return the facade's response directly.
 * The card-list, status and result queries instead wrap their work in a task handed to
 * TaskExecutor and report through a listener. Every request carries the terminal ID and the
 * upper-cased device child type.
 */
package com.alipay.watch.transport.query;

import com.alipay.payinnovation.biz.rpc.mobilegw.transport.TransportManageFacade;
import com.alipay.payinnovation.biz.rpc.mobilegw.transport.TransportQueryFacade;
import com.alipay.payinnovation.core.model.transport.model.ChildTransportAuthCodeRes;
import com.alipay.payinnovation.core.model.transport.request.TransportBaseRequest;
import com.alipay.payinnovation.core.model.transport.request.TransportCardDataQueryRequest;
import com.alipay.payinnovation.core.model.transport.request.TransportScriptQueryRequest;
import com.alipay.payinnovation.core.model.transport.response.TransportAllCardQueryResponse;
import com.alipay.payinnovation.core.model.transport.response.TransportCardDataQueryResponse;
import com.alipay.payinnovation.core.model.transport.response.TransportResultQueryResponse;
import com.alipay.payinnovation.core.model.transport.response.TransportScriptQueryResponse;
import com.alipay.payinnovation.core.model.transport.response.TransportStatusQueryResponse;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;

public class TransportService {

	/**
	 * Package-visible so the query tasks can call it from their background work.
	 */
	final TransportQueryFacade queryFacade = new RpcServiceFactory().createService(TransportQueryFacade.class);
	private final TransportManageFacade manageFacade = new RpcServiceFactory().createService(TransportManageFacade.class);
	/**
	 * Created lazily by getInstance, with a second check under the class lock so concurrent first
	 * callers share one instance.
	 */
	private static TransportService instance;

	public static TransportService getInstance() {
		if (instance == null) {
			synchronized (TransportService.class) {
				if (instance == null) {
					instance = new TransportService();
				}
			}
		}
		return instance;
	}

	/**
	 * 通过switchType生成乘车码
	 *
	 * @param appId   公交业务APPID
	 */
	public ChildTransportAuthCodeRes certifyBusCode(String appId) {
		// Uses the same biz type as addBusCode; only the sourceFrom value, certify, tells the two
		// requests apart.
		return encodeBusCode(appId, "child_transport_auth_code", "certify");
	}

	/**
	 * 乘车码生成关闭接口
	 *
	 * @param appId 公交业务APPID
	 */
	public ChildTransportAuthCodeRes closeBusCode(String appId) {
		// Unlike certify and add, this call uses its own biz type as well as its own sourceFrom.
		return encodeBusCode(appId, "child_transport_close", "close_buscode");
	}

	/**
	 * 添加乘车码接口
	 *
	 * @param appId 公交业务APPID
	 */
	public ChildTransportAuthCodeRes addBusCode(String appId) {
		return encodeBusCode(appId, "child_transport_auth_code", "add_buscode");
	}

	/**
	 * 生成乘车码
	 *
	 * @param appId      公交业务APPID
	 * @param bizType    业务类型
	 * @param sourceFrom 请求来源
	 */
	private ChildTransportAuthCodeRes encodeBusCode(String appId, String bizType, String sourceFrom) {
		// Shared by the three public code methods, which differ only in bizType and sourceFrom;
		// the response comes straight from encodeBizTypeCode.
		TransportBaseRequest request = new TransportBaseRequest();
		request.tid = DeviceIdentity.getTerminalId();
		request.appId = appId;
		request.bizType = bizType;
		// Throws NullPointerException if the child type is null.
		request.source = DeviceInfo.getChildType().toUpperCase();
		request.sourceFrom = sourceFrom;
		return manageFacade.encodeBizTypeCode(request);
	}

	/**
	 * 一码通 查询所有标签卡列表
	 *
	 * @param appId    公交业务APPID
	 * @param callback 回调
	 */
	public void queryAllCards(String appId, Callback.Listener<TransportAllCardQueryResponse> callback) {
		// Returns at once; the response arrives later through callback.
		TaskExecutor.execute(new AllCardQueryTask(this, appId, callback));
	}

	/**
	 * 查询重要状态开关
	 *
	 * @param appId    公交业务APPID
	 * @param callback 回调
	 */
	public void queryStatus(String appId, Callback.Listener<TransportStatusQueryResponse> callback) {
		TaskExecutor.execute(new StatusQueryTask(this, appId, callback));
	}

	/**
	 * 一码通 查询卡数据
	 *
	 * @param appId    公交业务APPID
	 * @param cardNo   卡面号码
	 * @param cardType 卡面ID
	 */
	public TransportCardDataQueryResponse queryCardData(String appId, String cardNo, String cardType) {
		// Card number and type are passed through unchanged, while the SDK version fields and
		// changeCard = true are the same on every call.
		TransportCardDataQueryRequest request = new TransportCardDataQueryRequest();
		request.tid = DeviceIdentity.getTerminalId();
		request.appId = appId;
		request.cardNo = cardNo;
		request.cardType = cardType;
		request.source = DeviceInfo.getChildType().toUpperCase();
		request.codeSDKVersion = "0.0.8";
		request.changeCard = true;
		request.watchSDKVersion = 1;
		return queryFacade.queryCardData(request);
	}

	/**
	 * 一码通 查询中心下载script脚本
	 */
	public TransportScriptQueryResponse queryScript(String appId, String cardNo, String cardType, String scriptType, String scriptName, String mac) {
		// Unlike the card-data query, this request sets no SDK version or changeCard fields, and
		// mac is passed through as given.
		TransportScriptQueryRequest request = new TransportScriptQueryRequest();
		request.tid = DeviceIdentity.getTerminalId();
		request.cardNo = cardNo;
		request.cardType = cardType;
		request.scriptName = scriptName;
		request.scriptType = scriptType;
		request.mac = mac;
		request.source = DeviceInfo.getChildType().toUpperCase();
		request.appId = appId;

		return queryFacade.queryScript(request);
	}

	/**
	 * 一码通 分页查询交易结果
	 *
	 * @param appId    公交业务APPID
	 * @param cardType 卡面ID
	 * @param cardNo   卡面号码
	 * @param callback 回调
	 */
	public void queryResult(String appId, String cardType, String cardNo, Callback.Listener<TransportResultQueryResponse> callback) {
		// Keeps the cardType-then-cardNo order when building the task, matching ResultQueryTask's
		// constructor.
		TaskExecutor.execute(new ResultQueryTask(this, appId, cardType, cardNo, callback));
	}

}
