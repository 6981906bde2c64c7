/*
 * Serves account data to page script from local sources. getBalance reads a cached balance from
 * preferences, and getUserDetail builds a data object from DeviceIdentity values. Both reply with
 * success true whenever a callback is given.
 */
package com.alipay.watch.rocket.jsapi;

import android.text.TextUtils;

import com.alipay.iot.iotiny.cl.CLJsApiAsync;
import com.alipay.iot.iotiny.cl.CLJsApiBase;
import com.alipay.iot.iotiny.cl.CLJsApiCallback;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONObject;

public class UserInfoApi extends CLJsApiBase {

	private static final String TAG = "UserInfoApi";

	@CLJsApiAsync
	public void getBalance(String param, CLJsApiCallback callback) {
		WatchLogger.info("GetBalance");

		// Reads "cache_balance" from "data_cache_file", so the reply carries the string "0" until
		// a value has been cached.
		String cacheBalance = SharedPrefsUtils.getString("data_cache_file", "cache_balance", "0");
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("success", true);
			jsonObject.put("balance", cacheBalance);
		} catch (Exception e) {
			WatchLogger.errorWithThrowable(TAG, e);
		}

		if (callback != null) {
			doAndReleaseCallback(callback, jsonObject.toString());
		}
	}


	@CLJsApiAsync
	public void getUserDetail(String param, CLJsApiCallback callback) {
		WatchLogger.info("getUserDetail");

		// Fields come from DeviceIdentity as coded: uid from getTerminalType, tid from
		// getTerminalId, logonId from getDeviceName and nickName from getTerminalKey.
		String zfbId = DeviceIdentity.getTerminalType();
		String zfbNick = DeviceIdentity.getTerminalId();
		String loginId = DeviceIdentity.getDeviceName();
		String taobaoNick = DeviceIdentity.getTerminalKey();

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("success", true);
			JSONObject dataObject = new JSONObject();
			// Null or empty values become "", so all four keys are present in data.
			dataObject.put("uid", TextUtils.isEmpty(zfbId) ? "" : zfbId);
			dataObject.put("tid", TextUtils.isEmpty(zfbNick) ? "" : zfbNick);
			dataObject.put("logonId", TextUtils.isEmpty(loginId) ? "" : loginId);
			dataObject.put("nickName", TextUtils.isEmpty(taobaoNick) ? "" : taobaoNick);
			jsonObject.put("data", dataObject);
		} catch (Exception e) {
			WatchLogger.errorWithThrowable(TAG, e);
		}

		if (callback != null) {
			doAndReleaseCallback(callback, jsonObject.toString());
		}
	}

}
