/*
 * Handles an unbind request from page script: it releases the engine held by RocketManager, closes
 * the hosting activity, then answers {"success":true}.
 */
package com.alipay.watch.rocket.jsapi;

import com.alipay.iot.iotiny.cl.CLJsApiAsync;
import com.alipay.iot.iotiny.cl.CLJsApiBase;
import com.alipay.iot.iotiny.cl.CLJsApiCallback;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.rocket.RocketActivity;
import com.alipay.watch.rocket.RocketManager;

import org.json.JSONObject;

public class UnbindApi extends CLJsApiBase {

	private static final String TAG = "UnbindApi";

	private final RocketActivity mActivity;

	public UnbindApi(RocketActivity activity) {
		this.mActivity = activity;
	}

	@CLJsApiAsync
	public void unbind(String param, CLJsApiCallback callback) {
		WatchLogger.infoForModule(TAG, "unbind");

		// getEngine() must return an engine here, since its result is used without a null check.
		// Release runs before the close, so the page shuts only after the engine is let go.
		RocketManager.getInstance().getEngine().release();

		mActivity.closeActivity();

		if (callback != null) {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("success", true);
				doAndReleaseCallback(callback, jsonObject.toString());
			} catch (Exception e) {
				WatchLogger.errorWithThrowable(TAG, e);
			}
		}


	}
}
