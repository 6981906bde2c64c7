package com.alipay.iot.iotiny.cl;

import android.view.Surface;
import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Native调用JAVA,集中管理
 */
public final class CLNative {

    // 提示tag
    private static final String TAG = "CLNative";

    /**
     * 加载.so库
     */
    static {

        // 直接加载
        System.loadLibrary("iotiny-lib");

    }


    /**
     * 初始化
     *
     * @param debug             调试模式
     * @param callback          callback
     * @param pageWidth         页面宽度
     * @param pageHeight        页面高度
     * @param storageDirectory  操作文件的目录
     * @param config            初始化配置
     * @param enableConsoleLog  打开console.xx日志
     * @return                  错误码
     */
    static native int nInit(boolean debug, ICLNativeCallback callback, int pageWidth, int pageHeight, String storageDirectory, byte[] config, boolean enableConsoleLog);


    /**
     * 取内核渲染版本名
     *
     * @return          内核版本名
     */
    static native String nGetVersionName();


    /**
     * 取内核渲染版本号
     *
     * @return          内核版本号
     */
    static native int nGetVersionCode();


    /**
     * 创建App
     *
     * @param rocket    rocket支持对象
     * @param viewCallback    ICLViewCallback回调函数
     * @param userData  用户数据
     * @return          rocket句柄
     */
    static native long nCreateApp(CLBaseRocket rocket, ICLViewCallback viewCallback, String userData);

    /**
     * 获取 RocketId
     *
     * @param rocketHandle rocket句柄
     *
     * @return              rocket 的 id
     */
    static native int nGetRocketId(long rocketHandle);


    /**
     * 加载App
     *
     * @param rocketHandle      rocket句柄
     * @param rawStartParams    原始开始参数
     * @param width             画布宽度
     * @param height            画布高度
     * @param pkgBuffer         包数据
     * @param errMsg            错误日志，传给kernel
     * @param enableConsoleLog  打开console.xx日志
     * @return                  错误码
     */
    static native int nStartApp(long rocketHandle, String rawStartParams, int width, int height, byte[] pkgBuffer, String errMsg, boolean enableConsoleLog);


    /**
     * 停止App
     *
     * @param rocketHandle      rocket句柄
     * @return                  错误码
     */
    static native int nStopApp(long rocketHandle);


    /**
     * 向内核JS层发送事件
     *
     * @param rocketHandle      rocket句柄
     * @param eventName         事件名称
     * @param eventJsonParams   事件JSON参数
     * @param jsPageId          指定页面id
     * @return                  错误码
     */
    static native int nFireEvent(long rocketHandle, String eventName, String eventJsonParams, String jsPageId);


    /**
     * 执行返回结果
     *
     * @param rocketId           rocket id
     * @param callbackId         callback id
     * @param jsonObjectResult   结果JSONObject
     * @return                   错误码
     */
    static native int nDoAndReleaseJsApiCallback(int rocketId, int callbackId, String jsonObjectResult);


    /**
     * 执行Js代码片段
     *
     * @param rocketHandle      rocket句柄
     * @param jsCode            js代码片段
     * @return                  错误码
     */
    static native int nEvaluateJavascript(long rocketHandle, String jsCode);


    /**
     * 媒体Surface就绪回调通知
     *
     * @param rocketHandle      rocket句柄
     * @param surface           媒体surface对象
     * @return                  错误码
     */
    static native int nOnSurfaceCreated(long rocketHandle, Surface surface);


    /**
     * 媒体Surface改变回调通知
     *
     * @param rocketHandle      rocket句柄
     * @param surface           媒体surface对象
     * @return                  错误码
     */
    static native int nOnSurfaceChanged(long rocketHandle, Surface surface);


    /**
     * 媒体Surface销毁回调通知
     *
     * @param rocketHandle      rocket句柄
     * @return                  错误码
     */
    static native int nOnSurfaceDestroyed(long rocketHandle);


    /**
     * 注册JsApis
     *
     * @param rocketHandle      rocket句柄
     * @param jsApi             api对象
     * @return                  错误码
     */
    static native int nAddJsApis(long rocketHandle, CLJsApiBase jsApi);


    /**
     * 向内核通知同步Vsync
     *
     * @param rocketHandle      rocket句柄
     * @return                  错误码
     */
    static native int nRequestVsync(long rocketHandle);


    /***
     * 向内核发送触摸消息
     *
     * @param rocketHandle      rocket句柄
     * @param action            触摸行为
     * @param x                 触摸x坐标
     * @param y                 触摸y坐标
     * @param eventTime         事件发生时间
     * @return                  true代表内核处理了，false代表内核未处理
     */
    static native boolean nOnTouchEvent(long rocketHandle, int action, int x, int y, long eventTime);


    /**
     * 向内核发送物理按键消息
     *
     * @param rocketHandle      rocket句柄
     * @param action            事件行为
     * @param keyCode           按键码
     * @return                  true代表内核处理了，false代表内核未处理
     */
    static native boolean nOnKeyEvent(long rocketHandle, int action, int keyCode);


    /**
     * Rocket方法调用，方法名称为硬编码
     *
     * @param rocket            调用者
     * @param methodName        调用方法名称
     * @param rawParams         调用方法参数/格式由接口约定，比如：{"paramInt":xxx,"paramString":"xxxx"}
     * @return                  错误码
     */
    public static int onMethodInvoke(CLBaseRocket rocket, String methodName, String rawParams) {
        // Every failure path leaves a non-zero ret, which the finally block reports through
        // onStatusChanged.
        int ret = -1;
        try {
            // 1. 参数检查
            if (rocket == null) {
                CLog.e(TAG, "[CLNative#onMethodInvoke] failed. rocket cannot be null");
                return ret;
            }
            if (methodName == null) {
                CLog.e(TAG, "[CLNative#onMethodInvoke] failed. methodName cannot be null");
                return ret;
            }

            // 2. 解析JSON格式参数
            JSONObject paramsJsonObject = null;
            try {
                // A null parameter string is treated as "{}", so each method falls back to its
                // defaults; malformed JSON instead aborts with -1.
                if (rawParams != null) {
                    paramsJsonObject = new JSONObject(rawParams);
                } else {
                    CLog.w(TAG, "[CLNative#onMethodInvoke] failed. paramsJsonStr was null");
                    paramsJsonObject = new JSONObject();
                }
            } catch (JSONException e) {
                CLog.e(TAG, "[CLNative#onMethodInvoke] failed. illegal paramsJsonStr");
                return ret;
            }

            // 3. 分发消息
            int methodCode = -1;
            // The name is mapped to a code first, so an unknown name reaches the default branch of
            // the second switch and returns -29.
            switch (methodName) {
                case "createPlatformView":
                    methodCode = 0;
                    break;
                case "addPlatformView":
                    methodCode = 1;
                    break;
                case "updatePlatformView":
                    methodCode = 2;
                    break;
                case "destroyPlatformView":
                    methodCode = 3;
                    break;
                case "setPlatformViewFrame":
                    methodCode = 4;
                    break;
                default:
                    break;
            }
            switch (methodCode) {
                case 0: {
                    // A missing view_id becomes 0, and missing strings become null rather than "".
                    int viewId = paramsJsonObject.optInt("view_id", 0);
                    String viewType = paramsJsonObject.optString("view_type", null);
                    String params = paramsJsonObject.optString("params", null);
                    ret = rocket.createPlatformView(viewId, viewType, params);
                    break;
                }

                case 1: {
                    int viewId = paramsJsonObject.optInt("view_id", 0);
                    ret = rocket.addPlatformView(viewId);
                    break;
                }

                case 2: {
                    int viewId = paramsJsonObject.optInt("view_id", 0);
                    String params = paramsJsonObject.optString("params", null);
                    ret = rocket.updatePlatformView(viewId, params);
                    break;
                }

                case 3: {
                    int viewId = paramsJsonObject.optInt("view_id", 0);
                    ret = rocket.destroyPlatformView(viewId);
                    break;
                }

                case 4: {
                    int viewId = paramsJsonObject.optInt("view_id", 0);
                    int x = paramsJsonObject.optInt("x", 0);
                    int y = paramsJsonObject.optInt("y", 0);
                    // Missing width or height default to MATCH_PARENT, which is -1, so the view
                    // fills its parent unless a size is given.
                    int width = paramsJsonObject.optInt("width", ViewGroup.LayoutParams.MATCH_PARENT);
                    int height = paramsJsonObject.optInt("height", ViewGroup.LayoutParams.MATCH_PARENT);
                    String params = paramsJsonObject.optString("params", null);
                    ret = rocket.setPlatformViewFrame(viewId, x, y, width, height, params);
                    break;
                }

                default:
                    CLog.e(TAG, "[CLNative#onMethodInvoke] failed. don't support method=" + methodName);
                    ret = -29;
                    break;
            }

        } catch (Throwable e) {
            CLog.e(TAG, "[CLNative#onMethodInvoke] failed. catch exception=" + e.getMessage());
            ret = -21;
        } finally {

            // 4. 通知调用失败
            if (ret != 0 && rocket != null) {
                rocket.onStatusChanged(-1001, ret, "onMethodInvoke methodName=" + methodName + " failed.");
            }
        }
        return ret;
    }


    /**
     * 提供给Native调用Java的静态方法
     *
     * @param methodName 被调用方法名
     * @param arguments  传递参数,格式为 {"param1":"xxxx", "param2":"yyyy" }
     *
     * @return           错误码
     */
    public static int onStaticMethodInvoke(String methodName, String arguments) {
        try {
            // 1. 参数检查
            if (methodName == null) {
                CLog.e(TAG, "[CLNative#onStaticMethodInvoke] failed. methodName cannot be null");
                return -1;
            }

            // 2. 解析JSON格式参数
            JSONObject paramsJsonObject = null;
            try {
                if (arguments != null) {
                    paramsJsonObject = new JSONObject(arguments);
                } else {
                    CLog.w(TAG, "[CLNative#onStaticMethodInvoke] failed. paramsJsonStr was null");
                    paramsJsonObject = new JSONObject();
                }
            } catch (JSONException e) {
                CLog.e(TAG, "[CLNative#onStaticMethodInvoke] failed. illegal paramsJsonStr");
                return -1;
            }

            // 3. 处理消息
            switch (methodName) {
                case "onRocketAnr": {
                    // A missing rocket_id is passed on as 0.
                    int rocketHandleId = paramsJsonObject.optInt("rocket_id", 0);
                    return CLRocket.onRocketAnr(rocketHandleId);
                }

                default:
                    CLog.e(TAG, "[CLNative#onStaticMethodInvoke] failed. don't support method=" + methodName);
                    return -29;
            }

        } catch (Throwable e) {
            CLog.e(TAG, "[CLNative#onStaticMethodInvoke] failed. catch exception=" + e.getMessage());
            return -21;
        }
    }

}
