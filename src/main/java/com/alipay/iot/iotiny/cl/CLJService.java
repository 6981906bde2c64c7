/*
 * Runs one app through a CLRocket, built in the constructor around a CLViewCallbackProxy that
 * wraps the caller's callback. Public calls check their input, record lifecycle traces and then
 * hand off to the rocket or to CLNative. Each failure is both returned as a CLConstant code and
 * reported through onStatusChanged to the rocket. mAppId is the shared started flag: startApp sets
 * it once its checks pass, and no shown code clears it, so an instance starts at most one app.
 */
package com.alipay.iot.iotiny.cl;

import android.text.TextUtils;

import com.alipay.iot.iotiny.cl.proxy.CLViewCallbackProxy;
import com.alipay.iot.iotiny.cl.trace.CLTrace;

import org.json.JSONException;
import org.json.JSONObject;

public class CLJService {

    private static final String TAG = "CLJService";


    /**
     * Assigned only in the constructor. onStatusChanged and destroy still check it for null, but
     * addJsApis and evaluateJavascript dereference it directly.
     */
    private CLBaseRocket mRocket = null;
    /**
     * Null until startApp passes its checks. It is volatile so that evaluateJavascript, which
     * reads it without the lock, sees the value written inside the synchronized startApp.
     */
    private volatile String mAppId = null;
    private volatile CLViewCallbackProxy mViewCallbackProxy = null;


    /**
     * The init trace uses CL_ID_ILLEGAL because no rocket exists yet to supply an id.
     */
    public CLJService(ICLViewCallback viewCallback) {
        CLTrace.traceLifecycle(CLConstant.CL_TRACE_LIFECYCLE_ACTION_CL_SERVICE_INIT, null, CLConstant.CL_ID_ILLEGAL, null);
        // Both overrides only call super, so this anonymous proxy behaves the same as a plain
        // CLViewCallbackProxy.
        mViewCallbackProxy = new CLViewCallbackProxy(viewCallback) {
            @Override
            public void onLaunchStatusChanged(long rocketId, String appId, int code, int subCode, String msg) {
                super.onLaunchStatusChanged(rocketId, appId, code, subCode, msg);
            }

            @Override
            public void onStageChanged(int stage) {
                super.onStageChanged(stage);
            }
        };

        // The rocket is given the proxy, not the raw viewCallback.
        mRocket = new CLRocket(mViewCallbackProxy);
    }


    /**
     * Both legality checks simply defer to mRocket.isLegal and throw if mRocket is null.
     */
    private boolean isIllegal() {
        return !isLegal();
    }

    private boolean isLegal() {
        return mRocket.isLegal();
    }


    /**
     * Reads mRocket once into a local and returns CL_RES_ILLEGAL_CL_ROCKET (-42) if it is null,
     * otherwise whatever the rocket returns. Callers in this class ignore that return value.
     */
    private int onStatusChanged(@CLConstant.CLResCode int res, @CLConstant.CLResCode int subRes, String msg) {
        CLBaseRocket rocket = mRocket;
        if (rocket == null) {
            CLog.e(TAG, "[CLJService#onStatusChnaged] failed. mRocket cannot be null with code=" + res + ", subCode=" + subRes
                    + ", msg=" + msg);
            return CLConstant.CL_RES_ILLEGAL_CL_ROCKET;
        }
        return rocket.onStatusChanged(res, subRes, msg);

    }

    public int addJsApis(CLJsApiBase jsApis) {
        return mRocket.addJsApis(jsApis);
    }

    /**
     * Any Throwable from the rocket becomes CL_RES_FAIL (-1). mAppId is not reset here, so a later
     * startApp still returns CL_RES_ALREADY_START_APP.
     */
    public int destroy() {
        try {
            int res;
            if (mRocket == null) {
                CLog.e(TAG, "[CLJService#destroy] failed. mRocket cannot be null");
                res = CLConstant.CL_RES_ILLEGAL_CL_ROCKET;
            } else {
                res = mRocket.destroy();
            }
            return res;
        } catch (Throwable throwable) {
            CLog.e(TAG, "[CLJService#destroy] failed. with e=" + throwable);
            return CLConstant.CL_RES_FAIL;
        }
    }

    /**
     * The trace is recorded before the script is checked, so empty scripts are traced too. A null
     * or empty script returns CL_RES_INVALID_PARAMS (-19) without calling native code. A native
     * failure is reported with CL_RES_N_EVALUATE_JAVASCRIPT_FAILED (-28) as the main code and the
     * native result as the sub code. For example, a thrown exception gives onStatusChanged(-28,
     * -21, ...) and a return of -21.
     */
    public int evaluateJavascript(String script) {
        try {
            JSONObject params = new JSONObject();
            params.put(CLConstant.CL_TRACE_REPORT_K_JNI_APP_HANDLE, mRocket.getNativeHandle());
            CLTrace.traceLifecycle(CLConstant.CL_TRACE_LIFECYCLE_ACTION_CL_EVALUATE_JAVASCRIPT, mAppId, mRocket.getRocketId(), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(script)) {
            CLog.e(TAG, "[CLJService#evaluateJavascript] failed. illegal script" + script);
            onStatusChanged(CLConstant.CL_RES_N_EVALUATE_JAVASCRIPT_FAILED, CLConstant.CL_RES_INVALID_PARAMS, "evaluateJavascript failed. illegal script");
            return CLConstant.CL_RES_INVALID_PARAMS;
        }
        int res;
        try {
            long handle = mRocket.getNativeHandle();
            res = CLNative.nEvaluateJavascript(handle, script);
            if (res != CLConstant.CL_RES_OK) {
                CLog.e(TAG, "[CLJService#nEvaluateJavascript] failed. nFireEvent failed with res=" + res);
            }
        } catch (Throwable t) {
            CLog.e(TAG, "[CLJService#nEvaluateJavascript] failed. nFireEvent failed. with exception=" + t.getMessage());
            res = CLConstant.CL_RES_CATCH_EXCEPTION;
        }
        if (res != CLConstant.CL_RES_OK) {
            onStatusChanged(CLConstant.CL_RES_N_EVALUATE_JAVASCRIPT_FAILED, res, "evaluateJavascript failed.");
        }
        return res;
    }

    /**
     * Synchronized so that two concurrent starts can't both see mAppId as null. The checks run in
     * a fixed order: already started, null appId, null pkgBuffer, then unparsable start params; a
     * null startParamsJsonStr is allowed. Each failure reports CL_RES_SERVICE_START_APP_FAILED
     * (-26) with the specific code as the sub code. For example, a null pkgBuffer reports (-26,
     * -7) and returns -7.
     */
    public synchronized int startApp(String appId, byte[] pkgBuffer, String startParamsJsonStr) {
        CLTrace.traceLifecycle(CLConstant.CL_TRACE_LIFECYCLE_ACTION_CL_VIEW_START_APP, appId, CLConstant.CL_ID_ILLEGAL, null);

        if (mAppId != null) {
            CLog.e(TAG, "[CLJService#startApp] failed. already started");
            onStatusChanged(CLConstant.CL_RES_SERVICE_START_APP_FAILED, CLConstant.CL_RES_ALREADY_START_APP, "already started app");
            return CLConstant.CL_RES_ALREADY_START_APP;
        } else if (appId == null) {
            CLog.e(TAG, "[CLJService#startApp] failed. appId cannot be null");
            onStatusChanged(CLConstant.CL_RES_SERVICE_START_APP_FAILED, CLConstant.CL_RES_EMPTY_APP_ID, "appId cannot be null");
            return CLConstant.CL_RES_EMPTY_APP_ID;
        } else if (pkgBuffer == null) {
            CLog.e(TAG, "[CLJService#startApp] failed. pkgBuffer cannot be null");
            onStatusChanged(CLConstant.CL_RES_SERVICE_START_APP_FAILED, CLConstant.CL_RES_START_APP_ILLEGAL_PKG_BUFFER, "pkgBuffer cannot be null");
            return CLConstant.CL_RES_START_APP_ILLEGAL_PKG_BUFFER;
        } else if (startParamsJsonStr != null) {
            try {
                // parsed only to validate the start params
                new JSONObject(startParamsJsonStr);
            } catch (JSONException jsonException) {
                CLog.e(TAG, "[CLJService#startApp] failed. illegal startParamsJsonStr=" + startParamsJsonStr);
                onStatusChanged(CLConstant.CL_RES_SERVICE_START_APP_FAILED, CLConstant.CL_RES_ILLEGAL_START_PARAMS_JSON_STR, "illegal startParamsJsonStr");
                return CLConstant.CL_RES_ILLEGAL_START_PARAMS_JSON_STR;
            }
        }

        // mAppId is set before the rocket runs, so the instance counts as started even if
        // mRocket.startApp then fails, and every later call returns CL_RES_ALREADY_START_APP.
        mAppId = appId;
        return mRocket.startApp(appId, pkgBuffer, startParamsJsonStr);

    }

    @Override
    public String toString() {
        return "CLJService{" +
                "mRocket=" + mRocket +
                ", mAppId='" + mAppId + '\'' +
                '}';
    }
}
