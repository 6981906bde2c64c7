package com.alipay.iot.iotiny.cl;

/**
 * 接口回调，用于要异步处理的接口
 */
public abstract class CLJsApiCallback {

    private static final String TAG = "CLJsApiCallback";


    // 内核rocket id
    protected int mRocketId = 0;


    // 内核callback id
    protected volatile int mCallbackId = 0;


    // 是否已经释放
    protected volatile boolean mIsReleased = false;


    /**
     * 接口回调构造函数
     *
     * @param rocketId      rocket id
     * @param callbackId    callback id
     */
    public CLJsApiCallback(int rocketId, int callbackId) {
        this.mRocketId = rocketId;
        // The callback id is volatile, like the release flag, so a change made on one thread is
        // seen by others reading it for toString or release.
        this.mCallbackId = callbackId;
        this.mIsReleased = false;
    }


    /**
     * 返回参数对象jsonObject，示例：{"param1":"xxxx","param2":"yyyy",...}
     *
     * @param jsonObject    JSONObject参数
     * @return              错误码
     */
    public abstract int doAndReleaseCallback(String jsonObject);


    /**
     * 对象打印函数
     *
     * @return      打印对象
     */
    @Override
    public String toString() {
        return "CLJsApiCallback{" +
                "mRocketId=" + mRocketId +
                ", mCallbackId=" + mCallbackId +
                ", mIsReleased=" + mIsReleased +
                '}';
    }
}
