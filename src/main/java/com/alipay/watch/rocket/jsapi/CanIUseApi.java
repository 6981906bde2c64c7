/*
 * Tells JS code which of the named APIs are available by checking each name against a fixed list.
 * The "jsapis" value is JSON array text parsed with fastjson; for ["rpc","play"] the answer is
 * {"success":true,"data":{"rpc":true,"play":false}}.
 */
package com.alipay.watch.rocket.jsapi;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.iot.iotiny.cl.CLJsApiAsync;
import com.alipay.iot.iotiny.cl.CLJsApiBase;
import com.alipay.iot.iotiny.cl.CLJsApiCallback;
import com.alipay.watch.log.WatchLogger;

import java.util.Arrays;
import java.util.List;

import org.json.alipay.JSONObject;

public class CanIUseApi extends CLJsApiBase {
	private static final String TAG = "CanIUseApi";

	/**
	 * Names reported as available; matching is exact and case-sensitive, since List.contains
	 * compares with String.equals.
	 */
	private final List<String> apiList = Arrays.asList(
			"rpc",
			"getBalance",
			"getUserDetail",
			"reportEvent",
			"getStorage",
			"setStorage",
			"unbind"
	);

	@CLJsApiAsync
	public void canIUse(String param, CLJsApiCallback callback) {
		String jsApis = "";
		try {
			JSONObject jsonObject = new JSONObject(param);
			jsApis = jsonObject.optString("jsapis");
		} catch (Throwable e) {
			WatchLogger.errorWithTagAndThrowable(TAG, "rpc init params", e);
		}

		LogAgent.getLogger().debug(TAG, "CanIUseApi: " + jsApis);

		// A missing or empty "jsapis", or a parameter that failed to parse, still gets
		// {"success":false} rather than no answer.
		if (TextUtils.isEmpty(jsApis)) {
			if (callback != null) {
				doAndReleaseCallback(callback, "{\"success\":false}");
			}
			return;
		}

		try {
			JSONObject result = new JSONObject();
			JSONArray jsonArray = JSON.parseArray(jsApis);
			if (jsonArray != null && jsonArray.size() > 0) {
				result.put("success", true);
				JSONObject dataResult = new JSONObject();
				for (Object object : jsonArray) {
					String api = (String)object;
					if (apiList.contains(api)) {
						dataResult.put(api, true);
					} else {
						dataResult.put(api, false);
					}
				}
				result.put("data", dataResult);
			} else {
				result.put("success", false);
			}

			if (callback != null) {
				doAndReleaseCallback(callback, result.toString());
			}
		} catch (Exception e) {
			LogAgent.getLogger().logException("LogApi", e);
		}
	}
}
