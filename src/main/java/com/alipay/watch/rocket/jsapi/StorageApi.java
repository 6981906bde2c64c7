/*
 * Gives JS code key-value storage kept in one SharedPreferences file through SharedPrefsUtils.
 * getStorage and setStorage use the key as given. The daily variants prefix it with the current
 * date, so a value written today is read back only on the same day and a new day starts from
 * defaults. The async methods answer through the callback and send nothing when the parameter
 * fails to parse; the sync ones return a JSON string directly.
 */
package com.alipay.watch.rocket.jsapi;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.iot.iotiny.cl.CLJsApiAsync;
import com.alipay.iot.iotiny.cl.CLJsApiBase;
import com.alipay.iot.iotiny.cl.CLJsApiCallback;
import com.alipay.iot.iotiny.cl.CLJsApiSync;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class StorageApi extends CLJsApiBase {

    private static final String TAG = "StorageApi";
    /**
     * Name of the preferences file that holds both plain and date-prefixed keys.
     */
    private static final String FILE_PATH = "rocket_storage_file";

	/**
	 * Builds the yyyyMMdd string from the device clock and default time zone; a new
	 * SimpleDateFormat per call avoids sharing that class, which is not thread-safe.
	 */
	private String getCurrentDate(){
		final Date currentTime = new Date();
		final SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		final String dateString = formatter.format(currentTime);
		return dateString;
	}

    @CLJsApiAsync
    public void getStorage(String param, CLJsApiCallback callback) {
        JSONObject ret = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject(param);
            // A missing key or defaultValue becomes the empty string through optString.
            ret.put("value", SharedPrefsUtils.getString(FILE_PATH, jsonObject.optString("key"),
                    jsonObject.optString("defaultValue")));
            doAndReleaseCallback(callback, ret.toString());
            LogAgent.getLogger().debug(TAG, "getStorage params: " + param + ", ret: " + ret.toString());
        } catch (Throwable t) {
            LogAgent.getLogger().error(TAG, "getStorage", t);
        }
    }


	@CLJsApiAsync
	public void getStorageDaily(String param, CLJsApiCallback callback) {
		JSONObject ret = new JSONObject();
		try {
			JSONObject jsonObject = new JSONObject(param);
			// For key "steps" the stored key is the eight digits of today's date followed by
			// "_steps"; entries from earlier days stay in the file under their old keys.
			String key = jsonObject.optString("key");
			String defaultValue = jsonObject.optString("defaultValue");
			// daily values are stored under a key prefixed with the current date
			ret.put("value", SharedPrefsUtils.getString(FILE_PATH, getCurrentDate()+"_"+key, defaultValue));
			doAndReleaseCallback(callback, ret.toString());
			LogAgent.getLogger().debug(TAG, "getStorageDaily params: " + param + ", ret: " + ret.toString());
		} catch (Throwable t) {
			LogAgent.getLogger().error(TAG, "getStorageDaily", t);
		}
	}

	@CLJsApiSync
	public String getStorageDailySync(String param){
		JSONObject ret = new JSONObject();
		try {
			JSONObject jsonObject = new JSONObject(param);
			String key = jsonObject.optString("key");
			String defaultValue = jsonObject.optString("defaultValue");
			ret.put("value", SharedPrefsUtils.getString(FILE_PATH, getCurrentDate()+"_"+key, defaultValue));
			LogAgent.getLogger().debug(TAG, "getStorageDaily params: " + param + ", ret: " + ret.toString());
		} catch (Throwable t) {
			LogAgent.getLogger().error(TAG, "getStorageDaily", t);
		}
		// On a parse failure the result is {} without a "value" key.
		return ret.toString();
	}

    @CLJsApiAsync
    public void setStorage(String param, CLJsApiCallback callback) {
        LogAgent.getLogger().debug(TAG, "setStorage: " + param);

        try {
            JSONObject jsonObject = new JSONObject(param);
            // A missing key or value falls back to the empty string through optString.
            SharedPrefsUtils.putString(FILE_PATH, jsonObject.optString("key"), jsonObject.optString("value"));

            JSONObject ret = new JSONObject();
            ret.put("result", "setStorage");
            doAndReleaseCallback(callback, ret.toString());
        } catch (JSONException e) {
            LogAgent.getLogger().error(TAG, "setStorage",e);
        }
    }


	@CLJsApiAsync
	public void setStorageDaily(String param, CLJsApiCallback callback) {
		LogAgent.getLogger().debug(TAG, "setStorageDaily: " + param);

		try {
			JSONObject jsonObject = new JSONObject(param);
			String key = jsonObject.optString("key");
			String value = jsonObject.optString("value");
			SharedPrefsUtils.putString(FILE_PATH, getCurrentDate()+"_"+key, value);
			JSONObject ret = new JSONObject();
			// The daily setter answers with the same result text as setStorage.
			ret.put("result", "setStorage");
			doAndReleaseCallback(callback, ret.toString());
		} catch (JSONException e) {
			LogAgent.getLogger().error(TAG, "setStorageDaily",e);
		}
	}

	@CLJsApiSync
	public String setStorageDailySync(String param) {
		LogAgent.getLogger().debug(TAG, "setStorageDaily: " + param);

		try {
			JSONObject jsonObject = new JSONObject(param);
			String key = jsonObject.optString("key");
			String value = jsonObject.optString("value");
			SharedPrefsUtils.putString(FILE_PATH, getCurrentDate()+"_"+key, value);
		} catch (JSONException e) {
			LogAgent.getLogger().error(TAG, "setStorageDaily",e);
		}

		// The returned object is always {}, whether or not the write ran, so callers cannot tell a
		// parse failure from success.
		JSONObject ret = new JSONObject();

		return ret.toString();
	}

}
