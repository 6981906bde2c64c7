/*
 * Forwards log records from page script to either logEvent or logExp on the hosting
 * RocketActivity. The JSON fields code, msg and params1 to params3 are passed in that order as
 * view id, behaviour id and three extra values.
 */
package com.alipay.watch.rocket.jsapi;

import android.text.TextUtils;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.iot.iotiny.cl.CLJsApiAsync;
import com.alipay.iot.iotiny.cl.CLJsApiBase;
import com.alipay.iot.iotiny.cl.CLJsApiCallback;
import com.alipay.watch.rocket.RocketActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LogApi extends CLJsApiBase {

	private final RocketActivity activity;

	public LogApi(RocketActivity activity) {
		this.activity = activity;
	}

	@CLJsApiAsync
	public void reportEvent(String param, CLJsApiCallback callback) {
		LogAgent.getLogger().error("LogApi", "behavior: " + param);

		try {
			JSONObject jsonObject = new JSONObject(param);
			String type = jsonObject.optString("type");
			String viewId = jsonObject.optString("code");
			String behaviourId  = jsonObject.optString("msg");
			String extern1 = jsonObject.optString("params1");
			String extern2 = jsonObject.optString("params2");
			String extern3 = jsonObject.optString("params3");
			// Only the exact type "event" goes to logEvent. Any other value, including a missing
			// type that optString reads as "", goes to logExp.
			if (TextUtils.equals(type, "event")){
				activity.logEvent(viewId, behaviourId, extern1, extern2, extern3);
			}else{
				activity.logExp(viewId, behaviourId, extern1, extern2,extern3);
			}

			// The callback is optional; when present, the reply is {"result":"behavior"}. A parse
			// failure is logged and leaves the callback unanswered.
			if (callback != null) {
				JSONObject ret = new JSONObject();
				ret.put("result", "behavior");
				doAndReleaseCallback(callback, ret.toString());
			}
		} catch (JSONException e) {
			LogAgent.getLogger().logException("LogApi", e);
		}
	}
}
