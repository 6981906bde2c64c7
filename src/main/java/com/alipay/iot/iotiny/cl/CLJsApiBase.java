/*
 * Base for custom JS API handlers: it turns results into JSON strings, delivers them through a
 * CLJsApiCallback, and gives subclasses a main-thread Handler and a rocket object. The Handler is
 * fetched once when the object is built; the rocket is only set by setRocket, so getRocket returns
 * null before that call.
 */
package com.alipay.iot.iotiny.cl;

import android.os.Handler;

import com.alipay.iot.iotiny.cl.utils.CLThreadUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于自定义JsApi接口，需要继承CLJsApiBase
 */
public class CLJsApiBase {


    public static final int CL_JS_API_CODE_SUCCESS = 0;                 // 成功
    public static final int CL_JS_API_CODE_PARAM_ERROR = -3;            // 参数错误
    public static final int CL_JS_API_CODE_RETURN_ERROR = -4;           // 返回错误

    public static final int CL_JS_API_ERR_CODE_SYS_ERR = -1;            // 系统错误
    public static final int CL_JS_API_NOT_SUPPORT = -2;                 // 不支持

    /**
     * JSON key that holds a nonzero result code in the object built by the int overload.
     */
    public static final String CL_JS_API_KEY_ERR_CODE = "error";        // 错误码


    // 日志使用的TAG
    private static final String TAG = "CLJsApiBase";


    // 主线程handler
    private Handler mMainThreadHandler = null;

    // Rocket对象
    private ICLRocket mRocket = null;


    /**
     * 构造函数
     */
    public CLJsApiBase() {
        // Fetched once here so that postOnUiThread can post without looking the handler up again.
        mMainThreadHandler = CLThreadUtils.getMainHandler();
    }


    /**
     * 执行返回结果
     *
     * @param callback          回调函数
     * @param jsonObjectResult  JSONObject结果
     * @return                  错误码
     */
    public int doAndReleaseCallback(CLJsApiCallback callback, String jsonObjectResult) {
        // A null callback returns CL_RES_INVALID_PARAMS without invoking anything.
        if (callback == null) {
            CLog.e(TAG, "[CLJsApiBase#doAndReleaseCallback] failed. callback cannot be null");
            return CLConstant.CL_RES_INVALID_PARAMS;
        }

        // 执行回调
        return callback.doAndReleaseCallback(jsonObjectResult);
    }


    /**
     * 执行返回基础结果
     *
     * @param callback          回调函数
     * @param errCode           错误码
     * @return                  错误码
     */
    public int doAndReleaseCallback(CLJsApiCallback callback, int errCode) {
        if (callback == null) {
            CLog.e(TAG, "[CLJsApiBase#doAndReleaseCallback] failed. callback cannot be null");
            return CLConstant.CL_RES_INVALID_PARAMS;
        }

        // 构造jsonObject
        JSONObject jsonObject = new JSONObject();
        // Success sends "{}" with no error key, while any other code is stored under the key, e.g.
        // CL_JS_API_CODE_PARAM_ERROR gives {"error":-3}.
        if (errCode != CL_JS_API_CODE_SUCCESS) {
            try {
                jsonObject.put(CL_JS_API_KEY_ERR_CODE, errCode);
            } catch (JSONException e) {
                // On failure the error is logged and the callback still runs, with "{}".
                CLog.e(TAG, "[CLJsApiBase#doAndReleaseCallback] failed. jsonObject put error failed. with exception " + e.getMessage());
                e.printStackTrace();
            }
        }

        // 执行回调
        return callback.doAndReleaseCallback(jsonObject.toString());
    }


    /**
     * 获取Rocket对象
     *
     * @return  Rocket对象
     */
    public ICLRocket getRocket() {
        return mRocket;
    }


    /**
     * 在主线程中执行任务
     *
     * @param runnable  任务
     */
    public void postOnUiThread(Runnable runnable) {
        // A null task is dropped silently instead of being posted.
        if (runnable == null) {
            return;
        }

        // 在主线程中执行
        mMainThreadHandler.post(runnable);
    }


    /**
     * 设置rocket对象
     *
     * @param rocket    rocket对象
     */
    public void setRocket(ICLRocket rocket) {
        // Replaces any earlier rocket; null is accepted and makes getRocket return null.
        mRocket = rocket;
    }
}
