/*
 * Forwards an RPC from JS to the gateway service. rpc reads operationType and requestData, wraps
 * the request data in a JSON array, and runs the call on a background AbsTask through
 * TaskExecutor. The task's onSuccess and onError turn the outcome into a JSON answer for the
 * callback. One lazily created RpcService is shared by all instances, while each instance tracks
 * its own latest task and cancels an unfinished one before starting the next.
 */
package com.alipay.watch.rocket.jsapi;

import android.text.TextUtils;

import sdk.gateway.facade.rpc.simple.service.RpcService;

import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.iot.iotiny.cl.CLJsApiAsync;
import com.alipay.iot.iotiny.cl.CLJsApiBase;
import com.alipay.iot.iotiny.cl.CLJsApiCallback;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

public class RpcApi extends CLJsApiBase {

	private static final String TAG = "RpcApi";

	/**
	 * Created on first use by getSimpleRpcService and reused for later calls.
	 */
	private static RpcService simpleRpcService;
	private AbsTask<String> currentTask;

	public static RpcService getSimpleRpcService() {
		if (simpleRpcService == null) {
			simpleRpcService = new RpcServiceFactory().createService(RpcService.class);
		}
		return simpleRpcService;
	}

	@CLJsApiAsync
	public void rpc(String param, final CLJsApiCallback callback) {
		String operationType = "";
		String jsRequestData = "";
		try {
			JSONObject jsonObject = new JSONObject(param);
			operationType = jsonObject.optString("operationType");
			jsRequestData = jsonObject.optString("requestData");
		} catch (Throwable e) {
			WatchLogger.errorWithTagAndThrowable(TAG, "rpc init params", e);
		}

		// Without an operation type no call is made and the answer is {"success":false}.
		if (TextUtils.isEmpty(operationType)) {
			WatchLogger.errorWithTag(TAG, "operationType is invalid");
			if (callback != null) {
				doAndReleaseCallback(callback, "{\"success\":false}");
			}
			return;
		}

		// The request data is sent as a one-element array: {"a":1} becomes [{"a":1}], and empty
		// data becomes [{}].
		String requestData;
		if (TextUtils.isEmpty(jsRequestData)) {
			WatchLogger.errorWithTag(TAG, "requestData is empty");
			requestData = "[{}]";
		} else {
			requestData = "[" + jsRequestData + "]";
		}

		WatchLogger.debugForModule(TAG, "RpcApi operationType:" + operationType);
		WatchLogger.debugForModule(TAG, "RpcApi requestData:" + jsRequestData);

		// Only one call per instance stays in flight; an earlier unfinished task is cancelled
		// before the new one is created.
		if (currentTask != null && !currentTask.isFinished()) {
			currentTask.cancel();
		}
		// Final copies for the anonymous task; operationType is reassigned after its declaration
		// and so cannot be captured directly.
		final String firstOperationType = operationType;
		final String firstRequestData = requestData;
		currentTask = new AbsTask<String>() {
			@Override
			protected void onFinished() {

			}

			@Override
			protected String doBackground() throws Throwable {
				return getSimpleRpcService().executeRpc(firstOperationType, firstRequestData);
			}

			@Override
			protected void onSuccess(String rpcResult) {
				WatchLogger.debugForModule(TAG, "RpcApi operationType:" + firstOperationType + " rpcResult:" + rpcResult);
				JSONObject jsonObject = new JSONObject();
				// rpcResult is put as a string, so "data" carries the raw response text rather
				// than a nested object.
				try {
					jsonObject.put("success", true);
					jsonObject.put("data", rpcResult);
				} catch (Exception e) {
					WatchLogger.errorWithThrowable(TAG, e);
				}

				if (callback != null) {
					doAndReleaseCallback(callback, jsonObject.toString());
				}
			}

			@Override
			protected void onError(Throwable th, boolean isUIError) {
				th.printStackTrace();

				// An RpcException carries a code and message, returned as "error" and
				// "errorMessage"; any other failure yields only {"success":false}.
				if (th instanceof RpcException) {
					int code = ((RpcException) th).getCode();
					String errorMsg = ((RpcException) th).getMsg();
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("success", false);
						jsonObject.put("error", code);
						jsonObject.put("errorMessage", errorMsg);
					} catch (Exception e) {
						WatchLogger.errorWithThrowable(TAG, e);
					}

					if (callback != null) {
						doAndReleaseCallback(callback, jsonObject.toString());
					}
				} else {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("success", false);
					} catch (Exception e) {
						WatchLogger.errorWithThrowable(TAG, e);
					}

					if (callback != null) {
						doAndReleaseCallback(callback, jsonObject.toString());
					}
				}
			}
		};
		TaskExecutor.execute(currentTask);
	}


}
