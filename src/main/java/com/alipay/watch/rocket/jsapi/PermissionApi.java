/*
 * Lets JS code check and request Android runtime permissions for the hosting RocketActivity. On
 * Android M and later, checkSelfPermissionSync asks ContextCompat, and requestPermissions goes
 * through the activity's own request with a result callback. Below M both fall back to the engine
 * held by RocketManager, which decides the check and shows a confirm dialog for the request.
 * Without an engine, the check reports granted and the request answers with an empty object.
 */
package com.alipay.watch.rocket.jsapi;

import androidx.core.content.ContextCompat;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.iot.iotiny.cl.CLJsApiAsync;
import com.alipay.iot.iotiny.cl.CLJsApiBase;
import com.alipay.iot.iotiny.cl.CLJsApiCallback;
import com.alipay.iot.iotiny.cl.CLJsApiSync;
import com.alipay.watch.rocket.RocketActivity;
import com.alipay.watch.rocket.RocketEngine;
import com.alipay.watch.rocket.RocketManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class PermissionApi extends CLJsApiBase {
	private static final String TAG = "PermissionApi";
	/**
	 * Context for permission checks and the activity that issues requests and receives their
	 * results; set once by the constructor.
	 */
	private final RocketActivity mActivity;

	public PermissionApi(RocketActivity activity) {
		mActivity = activity;
	}

	@CLJsApiSync
	public String checkSelfPermissionSync(String param) {
		JSONObject ret = new JSONObject();
		try {
			JSONObject jsonObject = new JSONObject(param);
			String permission = jsonObject.optString("permission");
			String desc = jsonObject.optString("permissionName");
			// Starts as true, so an empty "permission" value, or a pre-M device with no engine, is
			// reported as granted.
			boolean grant = true;
			if (!TextUtils.isEmpty(permission)) {
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					grant = ContextCompat.checkSelfPermission(
							mActivity, permission) == PackageManager.PERMISSION_GRANTED;
				} else if (RocketManager.getInstance().getEngine() != null) {
					// below Android M the engine answers the permission check
					grant = RocketManager.getInstance().getEngine().isUpToDate(
							permission, desc);
				}
			}
			ret.put("granted", grant);
		} catch (Throwable e) {
			LogAgent.getLogger().error(TAG, "checkSelfPermissionSync",  e);
		}

		// If the parameter fails to parse, the returned object is {} with no "granted" key.
		return ret.toString();
	}

	@CLJsApiAsync
	public void requestPermissions(String param, final CLJsApiCallback callback) {
		final JSONObject ret = new JSONObject();
		try {
			JSONObject jsonObject = new JSONObject(param);
			// A missing "permissions" array makes the length call below throw; the outer catch
			// then answers with an empty object.
			JSONArray permissionsJson = jsonObject.optJSONArray("permissions");
			String[] permissions = new String[permissionsJson.length()];
			final String permissionName = jsonObject.optString("name");
			String desc = jsonObject.optString("description");
			String btnConfirm = jsonObject.optString("confirmBtn");
			String btnCancel = jsonObject.optString("rejectBtn");

			for (int index = 0; index < permissionsJson.length(); index++) {
				String perm = permissionsJson.optString(index);
				permissions[index] = perm;
			}

			if (permissions.length > 0) {
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					// The answer maps each permission string to whether it was granted, for
					// example a camera permission string mapped to true.
					mActivity.requestPermissions(permissions, new RocketActivity.PermissionResultCallback() {
						@Override
						public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
							LogAgent.getLogger().error(TAG, "onRequestPermissionsResult " + permissions + ", results" + grantResults);
							try {
								for (int i = 0; i < permissions.length; i++) {
									ret.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
								}
							} catch (Throwable e) {
								e.printStackTrace();
							}

							doAndReleaseCallback(callback, ret.toString());
						}
					});
				} else {
					if (RocketManager.getInstance().getEngine() != null) {
						RocketManager.getInstance().getEngine().start(mActivity, permissions[0], permissionName,
								desc, btnConfirm, btnCancel, new RocketEngine.ConfirmCallback() {
									@Override
									public void onConfirm() {
										try {
											ret.put(permissionName, true);
										} catch (Throwable e) {

										}
										doAndReleaseCallback(callback, ret.toString());
									}

									@Override
									public void onReject() {
										try {
											ret.put(permissionName, false);
										} catch (Throwable e) {

										}
										doAndReleaseCallback(callback, ret.toString());
									}
								});
					} else {
						doAndReleaseCallback(callback, ret.toString());
					}
				}
			} else {
				doAndReleaseCallback(callback, ret.toString());
			}
		} catch (Throwable e) {
			doAndReleaseCallback(callback, ret.toString());
			LogAgent.getLogger().error(TAG, "requestPermissions", e);
		}
	}

}
