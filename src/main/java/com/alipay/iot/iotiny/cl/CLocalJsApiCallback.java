/*
 * Hands a JS API result string to the native layer once, then treats the callback as spent. Each
 * call is traced first. A call after release, or one with a zero rocket or callback id, returns an
 * error code without reaching native code. A native failure is logged and its code returned.
 */
package com.alipay.iot.iotiny.cl;

import com.alipay.iot.iotiny.cl.trace.CLTrace;
import com.alipay.iot.iotiny.cl.utils.CLThreadUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CLocalJsApiCallback extends CLJsApiCallback {
    private static final String TAG = "CLocalJsApiCallback";

    public CLocalJsApiCallback(int rocketId, int callbackId) {
        super(rocketId, callbackId);
    }

    /**
     * Always throws, with the message prefixed by "debug crash: ".
     */
    static void debugCrash(String message) {
        throw new RuntimeException("debug crash: " + message);
    }

    @Override
    public int doAndReleaseCallback(String resultData) {
        try {
            JSONObject params = new JSONObject();
            // A null result is traced as the text NULL, but the native call below still receives
            // the original null.
            params.put("res", resultData == null ? "NULL" : resultData);
            CLTrace.traceLifecycle("CLJsApiCallback#doAndReleaseCallback", null, mRocketId, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 已经释放后的js api的callback不可能被再次调用
        if (mIsReleased) {
            CLog.e(TAG, "[CLocalJsApiCallback#doAndReleaseCallback] failed. js api callback cannot be called repeatedly");
            // A repeated call is escalated by posting a crash runnable to the UI thread only in
            // debug mode; otherwise it is just logged.
            if (RocketEngineBase.getInstance().isDebug()) {
                CLThreadUtils.runOnUiThread(new DebugCrashRunnable("[CLocalJsApiCallback#doAndReleaseCallback] failed. js api callback cannot be called repeatedly"));
            }
            return CLConstant.CL_RES_ALREADY_DID;
        }
        // These id checks return before the released flag is set, so a repeated call fails the
        // same way again.
        if (mRocketId == 0) {
            CLog.e(TAG, "[CLocalJsApiCallback#doAndReleaseCallback] failed. mRocketId cannot be 0");
            return CLConstant.CL_RES_ILLEGAL_ID;
        }
        if (mCallbackId == 0) {
            CLog.e(TAG, "[CLocalJsApiCallback#doAndReleaseCallback] failed. mCallbackId cannot be 0");
            return CLConstant.CL_RES_ILLEGAL_ID;
        }
        // 执行本地C层释放
        int res;
        try {
            res = CLNative.nDoAndReleaseJsApiCallback(mRocketId, mCallbackId, resultData);
            if (res != 0) {
                CLog.e(TAG, "[CLocalJsApiCallback#doAndReleaseCallback] failed. nDoAndReleaseJsApiCallback failed with res=" + res);
            }
        } catch (Throwable throwable) {
            CLog.e(TAG, "[CLocalJsApiCallback#doAndReleaseCallback] failed. nDoAndReleaseJsApiCallback failed with exception=" + throwable.getMessage());
            // Any Throwable from the native call, such as a linkage error when the library is
            // missing, becomes CL_RES_CATCH_EXCEPTION instead of propagating.
            res = CLConstant.CL_RES_CATCH_EXCEPTION;
        }
        // 标记已经释放状态
        mIsReleased = true;
        // Release is recorded even after a failed or throwing native call, so a retry returns
        // CL_RES_ALREADY_DID.
        mCallbackId = 0;
        return res;
    }
}
