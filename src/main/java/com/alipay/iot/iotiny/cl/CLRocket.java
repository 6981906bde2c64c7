/*
 * Wraps one native app instance, identified by the handle from CLNative.nCreateApp, and drives its
 * lifecycle from creation through start, surface and input forwarding, to destroy. startApp or
 * preload records the package, parameters and size, and tryStartAppNeedLock makes the single
 * native start attempt once the package is present and the size is settled. A size counts as
 * settled after a surface change, after preload dimensions, or at once for the viewless type 1. A
 * static map from rocket id to instance lets the static onRocketAnr find a started rocket and
 * notify its listener on the main thread. Most failures are logged and reported through
 * onStatusChanged instead of being thrown.
 */
package com.alipay.iot.iotiny.cl;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;

import com.alipay.iot.iotiny.cl.trace.CLTrace;
import com.alipay.iot.iotiny.cl.utils.CLThreadUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CLRocket extends CLBaseRocket implements ICLRocket {
    private static final String TAG = "CLRocket";
    /**
     * Registry of started rockets keyed by native rocket id: filled in tryStartAppNeedLock after
     * nStartApp and emptied per id in destroy. ConcurrentHashMap lets the main-thread lookup in
     * onRocketAnr run alongside puts and removes made by whichever thread starts or destroys a
     * rocket.
     */
    private static Map<Integer, CLRocket> sStartedRockets = new ConcurrentHashMap<Integer, CLRocket>();

    /**
     * Package bytes kept from startApp until tryStartAppNeedLock passes them to nStartApp; while
     * null, no start is attempted.
     */
    private byte[] mPkgBuffer = null;

    /**
     * Set after the first start attempt whatever its outcome, so tryStartAppNeedLock never
     * retries; input and event methods refuse to act until it is true.
     */
    private volatile boolean isStarted = false;
    private volatile boolean isDestroyed = false;
    /**
     * Becomes true on the first onSurfaceChanged and is never reset, not even by
     * onSurfaceDestroyed; type 0 rockets without preload cannot start before it.
     */
    private volatile boolean isSurfaceChanged = false;
    /**
     * Last surface size reported; only used to log a mismatch with the rocket size once the rocket
     * has started.
     */
    private volatile int mSurfaceWidth = 0;
    private volatile int mSurfaceHeight = 0;

    /**
     * When true, the rocket size comes from preload and later surface changes no longer overwrite
     * mRocketWidth/mRocketHeight.
     */
    private volatile boolean isPreload = false;
    /**
     * Size actually passed to nStartApp; must be positive for type 0 to start.
     */
    private volatile int mRocketWidth = 0;
    private volatile int mRocketHeight = 0;

    /**
     * 0 for the view-backed constructor, 1 for the viewless one; type 1 skips the surface and size
     * checks and creates the native app with is_jservice true.
     */
    @CLConstant.CLRocketType
    private int mRocketType = 0;

    /**
     * Millisecond timestamps used by the debug benchmark logs and toString; mStartInitTime is the
     * start point for the surface cost figures.
     */
    private long mStartInitTime = 0;
    private long mStartAppTime = 0;
    private long mRealStartAppTime = 0;
    private long mSurfaceCreateTime = 0;

    /**
     * Read on the main thread by onRocketAnr and cleared by destroy, hence volatile.
     */
    private volatile ICLRocket.OnRocketAnrListener mOnRocketAnrListener = null;

    /**
     * Already checked as parseable JSON by startApp, or null; forwarded unchanged to nStartApp.
     */
    private volatile String mStartParamsJsonStr = null;

    /**
     * mRocketType must be assigned before init, because init writes it into the is_jservice
     * creation option.
     */
    public CLRocket(CLRocketView<? extends CLBaseRocket> view, ICLViewCallback callback) {
        super(view, callback);
        mRocketType = 0;
        init(callback);
    }

    /**
     * Viewless variant: no view is passed to the base class and tryStartAppNeedLock can start
     * without any surface.
     */
    public CLRocket(ICLViewCallback callback) {
        super(null, callback);
        mRocketType = 1;
        init(callback);
    }

    /**
     * 初始化，创建Native应用.
     *
     * @param callback
     */
    private void init(ICLViewCallback callback) {
        // Taken before the engine check so the benchmark origin exists even when creation fails.
        mStartInitTime = System.currentTimeMillis();
        // Without an initialized engine nCreateApp is not called and mNativeHandle is not assigned
        // here; the failure is reported as a status, not thrown.
        if (!(LocalRocketEngine.getInstance().isInitialized())) {
            onStatusChanged(CLConstant.CL_RES_CL_ROCKET_INIT_FAILED, CLConstant.CL_RES_CL_NATIVE_DO_NOT_INIT, "please ensure CLNative#init");
            return;
        }

        CLog.i(TAG, "[CLRocket#init] with rocketType=" + mRocketType);
        try {
            JSONObject jsonObj = new JSONObject();
            // Example: the viewless constructor gives mRocketType 1, so the options string is
            // {"is_jservice":true}.
            jsonObj.put("is_jservice", 1 == mRocketType);
            mNativeHandle = CLNative.nCreateApp(this, callback, jsonObj.toString());
            // A zero handle marks creation failure; isLegal treats zero as illegal, so every later
            // guarded call returns early.
            if (mNativeHandle == 0) {
                CLog.e(TAG, "[CLRocket#init] failed. nCreateApp failed");
                onStatusChanged(CLConstant.CL_RES_CL_ROCKET_INIT_FAILED, CLConstant.CL_RES_N_CREATE_APP_FAILED, "nCreateApp failed.");
            }
        } catch (Throwable e) {
            CLog.e(TAG, "[CLRocket#init] failed. nCreateApp failed. with exception=" + e);
            onStatusChanged(CLConstant.CL_RES_CL_ROCKET_INIT_FAILED, CLConstant.CL_RES_CATCH_EXCEPTION, "CLRocket failed. with exception");
        }

    }


    /**
     * 在主线程通知指定rocketId的Rocket发生ANR.
     *
     * @param rocketId
     * @return
     */
    public static int onRocketAnr(int rocketId) {
        // Returns 0 at once; the lookup and notification run later in a task posted to the main
        // handler.
        CLog.e(TAG, "[CLRocket#onRocketAnr] failed. rocketId=" + rocketId + " ANR");
        CLThreadUtils.getMainHandler().post(() -> {
            try {
                // ConcurrentHashMap never stores null values, so the null check below only
                // triggers if destroy removed the entry between containsKey and get.
                if (!sStartedRockets.containsKey(rocketId)) {
                    CLog.e(TAG, "[CLRocket#onRocketAnr] failed. sStartedRockets don't contains rocketId=" + rocketId);
                    return;
                }

                CLRocket rocket = sStartedRockets.get(rocketId);
                if (rocket == null) {
                    CLog.e(TAG, "[CLRocket#onRocketAnr] failed. sStartedRockets cannot find rocketId=" + rocketId);
                    return;
                }

                CLog.e(TAG, "[CLRocket#onRocketAnr] try notify rock anr with rocketId=" + rocketId + ", appId=" + rocket.getAppId());
                ICLRocket.OnRocketAnrListener listener = rocket.mOnRocketAnrListener;
                if (listener != null) {
                    listener.onRocketAnr();
                } else {
                    CLog.w(TAG, "[CLRocket#onRocketAnr] failed. mOnRocketAnrListener was null" +
                            " with rocketId=" + rocketId + ", appId=" + rocket.getAppId());
                }
                // Reported whether or not a listener was set, so status observers learn of the ANR
                // even without a listener.
                rocket.onStatusChanged(CLConstant.CL_RES_ROCKET_ANR, CLConstant.CL_RES_ROCKET_ANR, "rocket anr");
            } catch (Throwable e) {
                CLog.e(TAG, "[CLRocketView#onRocketAnr] failed. catch exception=" + e);
            }
        });
        return 0;
    }

    /**
     * 在需要加锁的情况下，尝试启动，需要宽高都就绪了，才能启动.
     */
    private int tryStartAppNeedLock() {
        // Callers hold the instance lock: startApp and preload are synchronized, and
        // onSurfaceChanged calls this inside synchronized (this).
        CLTrace.traceLifecycle("cl_view_try_start_app_need_lock", mAppId, mRocketId, null);

        if (isIllegal()) {
            return CLConstant.CL_RES_ILLEGAL_CL_VIEW;
        }

        // Once started, later size changes do not restart or resize the app here; a rocket/surface
        // size difference is only logged.
        if (isStarted) {
            if (mRocketWidth != mSurfaceWidth || mRocketHeight != mSurfaceHeight) {
                CLog.e(TAG, "[CLRocket#tryStartAppNeedLock] failed. illegal"
                        + " mRocketWidth=" + mRocketWidth
                        + ", mRocketHeight=" + mRocketHeight
                        + ", mSurfaceWidth=" + mSurfaceWidth
                        + ", mSurfaceHeight=" + mSurfaceHeight
                        + " this=" + toString());
            }

            return CLConstant.CL_RES_ALREADY_DID;
        }

        //pkgBuffer为空是一个错误
        if (mPkgBuffer == null) {
            CLog.w(TAG, "[CLRocket#tryStartApp] waring. mPkgBuffer was null");
            return CLConstant.CL_RES_START_APP_ILLEGAL_PKG_BUFFER;
        }


        //预加载宽高不需要判断 isSurfaceChanged
        if (1 != mRocketType) {
            // Example: startApp on a type 0 rocket before any surface returns CL_RES_FAIL here; a
            // later onSurfaceChanged(…, 1080, 1920) sets the size and calls again, which then
            // starts.
            if (!isPreload && !isSurfaceChanged) {
                CLog.w(TAG, "[CLRocket#tryStartApp] waring. mIsSurfaceChanged was false");
                return CLConstant.CL_RES_FAIL;
            }

            //如果尺寸有误，也退出启动流程
            if (mRocketWidth <= 0 || mRocketHeight <= 0) {
                CLog.e(TAG, "[CLRocket#tryStartApp] failed. illegal mRocketWidth=" + mRocketWidth
                        + " mRocketHeight=" + mRocketHeight);

                onStatusChanged(CLConstant.CL_RES_START_APP_FAILED, CLConstant.CL_RES_START_APP_ILLEGAL_SIZE, "illegal rocket size");

                return CLConstant.CL_RES_FAIL;
            }
        }

        CLog.i(TAG, "[CLRocket#tryStartApp] start with mAppId=" + mAppId + " width=" + mRocketWidth + " height=" + mRocketHeight + ", rocketType=" + mRocketType);

        int res = CLConstant.CL_RES_CATCH_EXCEPTION;
        try {
            // The gap between mStartAppTime and this timestamp is the time spent waiting for a
            // surface or size.
            this.mRealStartAppTime = System.currentTimeMillis();
            int startRes = CLNative.nStartApp(mNativeHandle, mAppId, mRocketWidth, mRocketHeight, mPkgBuffer, mStartParamsJsonStr, isPreload);
            // A nonzero result is reported, but execution continues to read the rocket id and
            // register the rocket.
            if (startRes != 0) {
                CLog.e(TAG, "[CLRocket#tryStartApp] failed. nStartApp failed with res=" + startRes + ", " + toString());
                onStatusChanged(CLConstant.CL_RES_N_START_APP_FAILED, startRes, "nStartApp failed");
            }

            // The native rocket id becomes the key under which onRocketAnr later finds this
            // instance.
            mRocketId = CLNative.nGetRocketId(mNativeHandle);
            if (mRocketId == 0) {
                CLog.e(TAG, "[CLRocket#tryStartApp] failed." +
                        " nGetRocketId failed with rocketId=" + mRocketId);
                onStatusChanged(CLConstant.CL_RES_N_START_APP_FAILED, CLConstant.CL_RES_ILLEGAL_ROCKET_ID, "nGetRocketId failed");
            }

            // A duplicate id is only logged; the put below replaces the earlier entry.
            if (sStartedRockets.containsKey(mRocketId)) {
                CLog.e(TAG, "[CLRocket#tryStartApp] failed. sStartedRockets cannot contains mRocketId=" + mRocketId);
            }

            CLog.i(TAG, "[CLRocket#tryStartApp] record with sStartedRockets#size=" + sStartedRockets.size());
            sStartedRockets.put(mRocketId, this);
            res = startRes;

        } catch (Throwable e) {
            CLog.e(TAG, "[CLRocket#tryStartApp] failed. nStartApp failed. with exception=" + e);
            onStatusChanged(CLConstant.CL_RES_N_START_APP_FAILED, CLConstant.CL_RES_CATCH_EXCEPTION, "nStartApp failed. with exception");
        }
        // Set even after a failure or exception, so the next call returns CL_RES_ALREADY_DID and
        // no second start is attempted.
        isStarted = true;
        // Returns the nStartApp result, or CL_RES_CATCH_EXCEPTION if anything threw; startApp
        // discards this value.
        return res;
    }

    @Override
    public int addJsApis(CLJsApiBase apis) {
        CLTrace.traceLifecycle("cl_view_add_js_apis", null, mRocketId, null);

        if (isIllegal()) {
            CLog.e(TAG, "[CLRocket#addJsApis] failed. nAddJsApis failed with illegal rocket");
            return CLConstant.CL_RES_ILLEGAL_CL_ROCKET;
        }

        if (apis == null) {
            return CLConstant.CL_RES_INVALID_PARAMS;
        }

        try {
            apis.setRocket(this);
            int res = CLNative.nAddJsApis(mNativeHandle, apis);
            if (res != 0) {
                CLog.e(TAG, "[CLRocket#addJsApis] failed. nAddJsApis failed with res=" + res);
                return res;
            }
        } catch (Throwable e) {
            CLog.e(TAG, "[CLRocket#addJsApis] failed. nAddJsApis failed. with exception=" + e);
            return CLConstant.CL_RES_CATCH_EXCEPTION;
        }
        return 0;
    }

    @Override
    public synchronized int destroy() {
        if (this.isDestroyed) {
            CLog.e(TAG, "[CLRocket#destroy] failed. already destroyed " + toString());
            onStatusChanged(CLConstant.CL_RES_CL_VIEW_DESTROYED_FAILED, CLConstant.CL_RES_ALREADY_DID, "already destroyed");

            return CLConstant.CL_RES_FAIL;
        }
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("jni_app_handle", mNativeHandle);
            CLTrace.traceLifecycle("cl_view_destroy", mAppId, mRocketId, jsonObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // If the base destroy throws, the catch below returns CL_RES_FAIL, leaving the rocket
            // registered and isDestroyed false.
            super.destroy();
            // After removal, an ANR posted for this id finds no rocket and is only logged.
            sStartedRockets.remove(mRocketId);

            CLog.i(TAG, "[CLRocket#destroy] unrecord with sStartedRockets#size" + sStartedRockets.size());

            mOnRocketAnrListener = null;
            int ret = 0;
            // A zero handle, e.g. after a failed nCreateApp, skips nStopApp and still marks the
            // rocket destroyed with ret 0.
            if (mNativeHandle != 0) {
                try {
                    ret = CLNative.nStopApp(mNativeHandle);
                    if (ret != 0) {
                        CLog.e(TAG, "[CLRocket#destroy] failed. nStopApp failed with res=" + ret);
                        onStatusChanged(CLConstant.CL_RES_N_STOP_APP_FAILED, ret, "nStopApp failed");
                    }
                } catch (Throwable e) {
                    CLog.e(TAG, "[CLRocket#destroy] failed. nStopApp failed. with exception=" + e);
                    onStatusChanged(CLConstant.CL_RES_N_STOP_APP_FAILED, CLConstant.CL_RES_CATCH_EXCEPTION, "nStopAppfailed. with exception");
                    ret = CLConstant.CL_RES_CATCH_EXCEPTION;
                }
            } else {
                CLog.e(TAG, "[CLRocket#destroy] failed. mNativeHandle cannot be 0. " + toString());
            }
            // Zeroing the handle and setting isDestroyed make isLegal reject every later call on
            // this instance.
            mNativeHandle = 0;

            isDestroyed = true;
            return ret;
        } catch (Throwable e) {
            CLog.e(TAG, "[CLRocket#destroy] failed. with e=" + e);
            return CLConstant.CL_RES_FAIL;
        }
    }

    @Override
    public int fireEvent(String eventName, String paramsJsonStr) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("jni_app_handle", mNativeHandle);
            jsonObj.put("eventName", eventName);
            jsonObj.put("params", paramsJsonStr);
            CLTrace.traceLifecycle("cl_view_fire_event", mAppId, mRocketId, jsonObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int res = fireEvent(null, eventName, paramsJsonStr);
        if (res != 0) {
            onStatusChanged(CLConstant.CL_RES_N_FIRE_EVENT_FAILED, res, "fireEvent failed.");
        }
        return res;
    }

    @Override
    public String getAppId() {
        return mAppId;
    }

    /**
     * 小程序的内部ID.
     *
     * @return
     */
    @Override
    public int getRocketId() {
        return mRocketId;
    }

    /**
     * Has the same logging side effect as isLegal.
     */
    public boolean isIllegal() {
        return !isLegal();
    }

    /**
     * 当前Rocket是不是合法的，是已经可以执行操作的.
     *
     * @return
     */
    @Override
    public boolean isLegal() {
        // Logs on every failed check, so each call on a destroyed rocket writes an error line.
        if (this.isDestroyed) {
            CLog.e(TAG, "[CLRocket#isLegal] failed. already destroyed. " + toString());
            return false;
        }
        if (mNativeHandle == 0) {
            CLog.e(TAG, "[CLRocket#isLegal] failed. illegal rocket. " + toString());
            return false;
        }
        return true;
    }

    @Override
    public boolean onKeyEvent(int eventType, KeyEvent event, int action) {
        if (isIllegal()) {
            return false;
        }

        if (!isStarted) {
            CLog.w(TAG, "[CLRocket#onKeyEvent] failed. Is it not started?");
            return false;
        }

        try {
            CLNative.nOnKeyEvent(mNativeHandle, eventType, action);
        } catch (Throwable e) {
            CLog.e(TAG, "[CLRocket#onKeyEvent] failed. nOnKeyEvent failed. with exception=" + e);
            onStatusChanged(CLConstant.CL_RES_N_ON_KEY_EVENT_FAILED, CLConstant.CL_RES_CATCH_EXCEPTION, "nOnKeyEvent failed. with exception");
        }
        return true;
    }

    /**
     * 取出Surface，JNI层进行处理
     *
     * @param surface
     */
    @Override
    public void onSurfaceChanged(Surface surface, int format, int width, int height) {
        if (surface == null) {
            CLog.e(TAG, "[CLRocket#onSurfaceChanged] failed. surface cannot be null.");
            onStatusChanged(CLConstant.CL_RES_ON_SURFACE_CHANGED_FAILED, CLConstant.CL_RES_ILLEGAL_SURFACE, "[CLRocket#onSurfaceChanged] failed. surface cannot be null.");
            return;
        }

        // Fires only on the first change, since isSurfaceChanged is true afterwards.
        if (LocalRocketEngine.getInstance().isDebug() && !isSurfaceChanged) {
            long cur = System.currentTimeMillis();
            CLog.d(TAG, "[CLRocket#onSurfaceChanged] [cl_benchmark#analyze] name=surfaceChangedTime, start=" + mStartInitTime + ", end=" + cur + ", cost=" + (cur - mStartInitTime));
        }
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("jni_app_handle", mNativeHandle);
            jsonObj.put("w", width);
            jsonObj.put("h", height);
            CLTrace.traceLifecycle("cl_view_surface_changed", mAppId, mRocketId, jsonObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The trace above is written even for an illegal rocket; only the native work is skipped.
        if (isIllegal()) {
            return;
        }
        // Size update and start attempt share the lock with startApp and preload, so a start never
        // sees a half-written size.
        synchronized (this) {
            isSurfaceChanged = true;
            this.mSurfaceWidth = width;
            this.mSurfaceHeight = height;
            //非预加载应用赋值Surface宽高
            if (!isPreload) {
                mRocketWidth = width;
                mRocketHeight = height;
            }
            // On the first change this may start the app, so nStartApp runs before the surface
            // reaches nOnSurfaceChanged below.
            tryStartAppNeedLock();
        }

        try {
            // Runs outside the lock and is forwarded on every change, including those after start.
            int res = CLNative.nOnSurfaceChanged(mNativeHandle, surface);
            if (res != 0) {
                CLog.e(TAG, "[CLRocket#onSurfaceChanged] failed. nOnSurfaceChanged with res=" + res + ", " + toString());
                onStatusChanged(CLConstant.CL_RES_SURFACE_CHANGED_FAILED, res, "nOnSurfaceChanged failed");
            }
        } catch (Throwable e) {
            CLog.e(TAG, "[CLRocket#onSurfaceChanged] failed. nOnSurfaceChanged failed. with exception=" + e);
            onStatusChanged(CLConstant.CL_RES_SURFACE_CHANGED_FAILED, CLConstant.CL_RES_CATCH_EXCEPTION, "nOnSurfaceChanged failed. with exception");
        }
    }

    @Override
    public void onSurfaceCreated(Surface surface) {
        if (surface == null) {
            CLog.e(TAG, "[CLRocket#onSurfaceCreated] failed. surface cannot be null.");
            onStatusChanged(CLConstant.CL_RES_ON_SURFACE_CREATED_FAILED, CLConstant.CL_RES_ILLEGAL_SURFACE, "[CLRocket#onSurfaceCreated] failed. surface cannot be null.");
            return;
        }
        this.mSurfaceCreateTime = System.currentTimeMillis();

        // Logged only in debug builds and only before the first surface change.
        if (LocalRocketEngine.getInstance().isDebug() && !isSurfaceChanged) {
            CLog.d(TAG, "[CLRocket#onSurfaceCreated] [cl_benchmark#analyze] name=surfaceCreated, start=" + mStartInitTime + ", end=" + mSurfaceCreateTime + ", cost=" + (mSurfaceCreateTime - mStartInitTime));
        }
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("jni_app_handle", mNativeHandle);
            CLTrace.traceLifecycle("cl_view_surface_created", mAppId, mRocketId, jsonObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (isIllegal()) {
            return;
        }
        try {
            int res = CLNative.nOnSurfaceCreated(mNativeHandle, surface);
            if (res != 0) {
                CLog.e(TAG, "[CLRocket#onSurfaceCreated] failed. nOnSurfaceCreated with res=" + res + ", " + toString());
                onStatusChanged(CLConstant.CL_RES_SURFACE_CREATED_FAILED, res, "nOnSurfaceCreated failed");
            }
        } catch (Throwable e) {
            CLog.e(TAG, "[CLRocket#onSurfaceCreated] failed. nOnSurfaceCreated failed. with exception=" + e);
            onStatusChanged(CLConstant.CL_RES_SURFACE_CREATED_FAILED, CLConstant.CL_RES_CATCH_EXCEPTION, "nOnSurfaceCreated failed. with exception");
        }
    }

    @Override
    public void onSurfaceDestroyed(Surface surface) {
        if (surface == null) {
            CLog.e(TAG, "[CLRocket#onSurfaceDestroyed] failed. surface cannot be null.");
            onStatusChanged(CLConstant.CL_RES_ON_SURFACE_DESTROYED_FAILED, CLConstant.CL_RES_ILLEGAL_SURFACE, "[CLRocket#onSurfaceDestroyed] failed. surface cannot be null.");
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("jni_app_handle", mNativeHandle);
            CLTrace.traceLifecycle("cl_view_surface_destroyed", mAppId, mRocketId, jsonObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (isIllegal()) {
            return;
        }
        try {
            int res = CLNative.nOnSurfaceDestroyed(mNativeHandle);
            if (res != 0) {
                CLog.e(TAG, "[CLRocket#onSurfaceDestroyed] failed. nOnSurfaceDestroyed with res=" + res + ", " + toString());
                onStatusChanged(CLConstant.CL_RES_SURFACE_DESTROYED_FAILED, res, "nOnSurfaceDestroyed failed");
            }
        } catch (Throwable e) {
            CLog.e(TAG, "[CLRocket#onSurfaceDestroyed] failed. nOnSurfaceDestroyed failed. with exception=" + e);
            onStatusChanged(CLConstant.CL_RES_SURFACE_DESTROYED_FAILED, CLConstant.CL_RES_CATCH_EXCEPTION, "nOnSurfaceDestroyed failed. with exception");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            CLog.e(TAG, "[CLRocket#onTouchEvent] failed. event cannot be null");
            return false;
        }
        if (isIllegal()) {
            return false;
        }

        if (!isStarted) {
            CLog.w(TAG, "[CLRocket#nOnTouchEvent] failed. Is it not started?");
            return false;
        }

        try {
            CLNative.nOnTouchEvent(mNativeHandle, (int) event.getX(), (int) event.getY(), event.getAction(), event.getEventTime());
        } catch (Throwable e) {
            CLog.e(TAG, "[CLRocket#nOnTouchEvent] failed. nOnTouchEvent failed. with exception=" + e);
            onStatusChanged(CLConstant.CL_RES_N_ON_TOUCH_EVENT_FAILED, CLConstant.CL_RES_CATCH_EXCEPTION, "nOnTouchEvent failed. with exception");
        }
        return true;
    }

    @Override
    public synchronized int preload(String appId, byte[] pkgBuffer, String startParamsJsonStr, int width, int height) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("jni_app_handle", mNativeHandle);
            jsonObj.put("width", width);
            jsonObj.put("height", height);
            CLTrace.traceLifecycle("cl_rocket_preload", appId, mRocketId, jsonObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (width > 0 && height > 0) {
            // With an app already set, startApp rejects with CL_RES_ALREADY_START_APP and the
            // preload flag and size are left untouched.
            if (mAppId != null) {
                return startApp(appId, pkgBuffer, startParamsJsonStr);
            }
            // Flag and size are set before startApp so its start attempt can pass the size checks
            // without a surface; they stay set even if startApp then rejects its arguments.
            isPreload = true;
            mRocketWidth = width;
            mRocketHeight = height;
            return startApp(appId, pkgBuffer, startParamsJsonStr);
        } else {
            CLog.e(TAG, "[CLRocket#preload] failed. illegal width=" + width + ", height=" + height);
            return CLConstant.CL_RES_ILLEGAL_PARAMS;
        }
    }

    @Override
    public int requestVsync() {
        CLog.i(TAG, "[CLRocket#requestVsync] start with rocketId=" + mRocketId);

        if (isIllegal()) {
            return CLConstant.CL_RES_ILLEGAL_CL_ROCKET;
        }

        if (!isStarted) {
            CLog.w(TAG, "[CLRocket#requestVsync] failed. Is it not started?");
            return CLConstant.CL_RES_CL_VIEW_DO_NOT_START;
        }

        try {
            CLNative.nRequestVsync(mNativeHandle);
        } catch (Throwable e) {
            CLog.e(TAG, "[CLRocket#requestVsync] failed. nRequestVsync failed. with exception=" + e);
            onStatusChanged(CLConstant.CL_RES_N_REQUEST_VSYNC_FAILED, CLConstant.CL_RES_CATCH_EXCEPTION, "nRequestVsync failed. with exception");
        }
        return 0;
    }

    @Override
    public int setOnRocketAnrListener(OnRocketAnrListener listener) {
        this.mOnRocketAnrListener = listener;
        return 0;
    }

    @Override
    public synchronized int startApp(String appId, byte[] pkgBuffer, String startParamsJsonStr) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("jni_app_handle", mNativeHandle);
            CLTrace.traceLifecycle("cl_rocket_start_app", appId, mRocketId, jsonObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mAppId != null) {
            CLog.e(TAG, "[CLRocket#startApp] failed. already started");
            onStatusChanged(CLConstant.CL_RES_START_APP_FAILED, CLConstant.CL_RES_ALREADY_START_APP, "already started app");
            return CLConstant.CL_RES_ALREADY_START_APP;
        }

        if (appId == null) {
            CLog.e(TAG, "[CLRocket#startApp] failed. appId cannot be null");
            onStatusChanged(CLConstant.CL_RES_START_APP_FAILED, CLConstant.CL_RES_EMPTY_APP_ID, "appId cannot be null");
            return CLConstant.CL_RES_EMPTY_APP_ID;
        }

        if (pkgBuffer == null) {
            CLog.e(TAG, "[CLRocket#startApp] failed. pkgBuffer cannot be null");
            onStatusChanged(CLConstant.CL_RES_START_APP_FAILED, CLConstant.CL_RES_START_APP_ILLEGAL_PKG_BUFFER, "pkgBuffer cannot be null");
            return CLConstant.CL_RES_START_APP_ILLEGAL_PKG_BUFFER;
        }

        if (startParamsJsonStr != null) {
            try {
                // Parsed only to validate; the original string, not a re-serialized form, is
                // stored and passed on.
                new JSONObject(startParamsJsonStr);
            } catch (JSONException e) {
                CLog.e(TAG, "[CLRocket#startApp] failed. illegal startParamsJsonStr=" + startParamsJsonStr);
                onStatusChanged(CLConstant.CL_RES_START_APP_FAILED, CLConstant.CL_RES_ILLEGAL_START_PARAMS_JSON_STR, "illegal startParamsJsonStr");
                return CLConstant.CL_RES_ILLEGAL_START_PARAMS_JSON_STR;
            }
        }

        mAppId = appId;
        mStartAppTime = System.currentTimeMillis();
        mPkgBuffer = pkgBuffer;
        mStartParamsJsonStr = startParamsJsonStr;
        // Returns 0 whatever this start attempt yields; a type 0 rocket may still be waiting for
        // onSurfaceChanged.
        tryStartAppNeedLock();
        return 0;
    }

    @Override
    public int startApp(StartAppRequest request) {
        // Fields are passed straight through, so the same validation and one-app rule apply.
        if (request == null) {
            CLog.e(TAG, "[CLRocket#startApp] failed. request cannot be null");
            return CLConstant.CL_RES_ILLEGAL_PARAMS;
        }
        return startApp(request.appId, request.pkgBuffer, request.startParamsJsonStr);
    }

    @Override
    public String toString() {
        return "CLRocket{" +
                "mRocketType=" + mRocketType +
                "isStarted=" + isStarted +
                ", isDestroyed=" + isDestroyed +
                ", isSurfaceChanged=" + isSurfaceChanged +
                ", mSurfaceWidth=" + mSurfaceWidth +
                ", mSurfaceHeight=" + mSurfaceHeight +
                ", isPreload=" + isPreload +
                ", mRocketWidth=" + mRocketWidth +
                ", mRocketHeight=" + mRocketHeight +
                ", mStartInitTime=" + mStartInitTime +
                ", mStartAppTime=" + mStartAppTime +
                ", mRealStartAppTime=" + mRealStartAppTime +
                ", mSurfaceCreateTime=" + mSurfaceCreateTime +
                '}';
    }

    /**
     * Guards run in order: illegal rocket, null eventName, null paramsJsonStr, not started; only
     * the last one has its own code, CL_RES_CL_VIEW_DO_NOT_START.
     */
    private int fireEvent(String appId, String eventName, String paramsJsonStr) {
        if (isIllegal()) {
            return CLConstant.CL_RES_FAIL;
        }

        if (eventName == null) {
            CLog.e(TAG, "[CLRocket#fireEvent] failed. eventName cannot be null");
            return CLConstant.CL_RES_FAIL;
        }
        if (paramsJsonStr == null) {
            CLog.e(TAG, "[CLRocket#fireEvent] failed. paramsJsonStr cannot be null");
            return CLConstant.CL_RES_FAIL;
        }

        if (!isStarted) {
            CLog.e(TAG, "[CLRocket#fireEvent] failed. Is it not started?");
            return CLConstant.CL_RES_CL_VIEW_DO_NOT_START;
        }

        int res;
        try {
            // A nonzero native result is only logged here; the public fireEvent reports it as a
            // status.
            res = CLNative.nFireEvent(mNativeHandle, appId, eventName, paramsJsonStr);
            if (res != 0) {
                CLog.e(TAG, "[CLRocket#nFireEvent] failed. nFireEvent failed with res=" + res);
            }
        } catch (Throwable e) {
            CLog.e(TAG, "[CLRocket#nFireEvent] failed. nFireEvent failed. with exception=" + e);
            res = CLConstant.CL_RES_CATCH_EXCEPTION;
        }
        return res;
    }

}
