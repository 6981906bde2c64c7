/*
 * Hosts a rocket engine inside an AbsoluteLayout and builds its render surface at construction
 * time. At construction, the subclass's createRocket supplies the engine, and the render mode
 * picks a surface or texture view. startApp and preload both lead into one private startApp. That
 * method blocks repeat starts, records the app id and root path, and reads the splash switch from
 * the ext params. It then starts loading the splash image off the main thread and calls the
 * engine's preload or startApp. A proxy around the caller's callback watches for launch success.
 * On success it sets mLaunchSucceeded and, in texture mode, makes the render view visible. Key,
 * touch and visibility changes are passed to the rocket, and destroy detaches the surface.
 */
package com.alipay.iot.iotiny.cl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.alipay.iot.iotiny.cl.base.render.CLRenderMode;
import com.alipay.iot.iotiny.cl.base.render.CLSurfaceView;
import com.alipay.iot.iotiny.cl.base.render.CLTextureView;
import com.alipay.iot.iotiny.cl.base.render.ICLRenderSurface;
import com.alipay.iot.iotiny.cl.proxy.CLViewCallbackProxy;
import com.alipay.iot.iotiny.cl.trace.CLTrace;
import com.alipay.iot.iotiny.cl.utils.CLFileUtils;
import com.alipay.iot.iotiny.cl.utils.CLThreadUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * init calls createRocket from this class's constructor, before a subclass's own field
 * initializers and constructor body have run. An override therefore cannot depend on fields the
 * subclass sets itself.
 */
public abstract class CLRocketView<T extends CLBaseRocket> extends AbsoluteLayout {

    /**
     * The splash image comes from a manifest.json in the app root path. Its "splash" object holds
     * a "backgroundImagePath" string, which is resolved against the same root path.
     */
    private static final String KEY_SPLASH = "splash";
    private static final String KEY_SPLASH_BACKGROUND_IMAGE_PATH = "backgroundImagePath";
    private static final String PATH_MANIFEST_JSON = "manifest.json";
    private static final String TAG = "CLRocketView";

    /**
     * Written by the launch callback in the proxy and read by the splash runnable posted to the
     * main thread. Once it is true, a pending splash image is no longer added.
     */
    protected volatile boolean mLaunchSucceeded = false;

    /**
     * Set once in init from createRocket. Every public entry point checks it for null and falls
     * back to an error code or to the superclass behavior.
     */
    protected T mRocket = null;

    /**
     * After init returns, this holds surface or texture. An unsupported mode is replaced with
     * surface unless debug mode throws first.
     */
    private CLRenderMode mRenderMode = null;
    private ICLRenderSurface mRenderSurface = null;
    private SurfaceHolder mSurfaceHolder = null;

    /**
     * A non-null value marks the view as started, and the private startApp uses it to refuse a
     * second start. It is set only there and is never cleared, not even by destroy.
     */
    private volatile String mAppId = null;
    private volatile String mRocketAppRootPath = null;

    /**
     * Assigned on the main thread when the splash view is built. A non-null value makes later load
     * attempts stop at their duplicate check, even if the view was never added as a child.
     */
    private volatile ImageView mSplashView = null;
    private volatile boolean isSplashEnable = true; // 控制增加和移除SplashView，在启动时解析，供代码逻辑使用，默认true

    /**
     * Wraps the callback given to the constructor. This is the callback the rocket receives, so
     * launch events pass through the override below before reaching the caller.
     */
    private volatile CLViewCallbackProxy mViewCallbackProxy = null;

    /**
     * 必须实现具体的Rocket子类的创建
     */
    protected abstract T createRocket(Context context, ICLViewCallback iclViewCallback);

    /**
     * 不支持此构造方法，只记录错误
     */
    public CLRocketView(Context context, AttributeSet attrs) {
        // Passes a null render mode, so init takes the unsupported-mode branch. In debug builds
        // this throws; otherwise the view falls back to a surface view.
        this(context, null, null);

        // The error is logged only after construction finishes, so a view built from XML can still
        // be used in surface mode.
        CLog.e(TAG, "[CLRocketView#ctor] failed. ctor(Context context, AttributeSet attrs) is not supported");
    }

    /**
     * 不支持此构造方法，只记录错误
     */
    public CLRocketView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Same behavior as the two-argument constructor: the null render mode leads to a surface
        // fallback or a debug throw.
        this(context, null, null);

        CLog.e(TAG, "[CLRocketView#ctor] failed. ctor(Context context, AttributeSet attrs, int defStyleAttr) is not supported");
    }

    /**
     * The only constructor that honors a render mode. It passes surface or texture through to init
     * unchanged.
     */
    public CLRocketView(Context context, CLRenderMode renderMode, ICLViewCallback iclViewCallback) {
        super(context);
        init(context, renderMode, iclViewCallback);
    }

    private void init(Context context, CLRenderMode renderMode, ICLViewCallback iclViewCallback) {
        // The renderMode value is written as the text "null" when it is absent, because put with a
        // null value would drop the key instead of recording it.
        JSONObject extJSONObject = new JSONObject();
        try {
            extJSONObject.put("renderMode", renderMode == null ? "null" : renderMode);
            extJSONObject.put("rocket_engine_version_code", RocketEngineBase.getInstance().getVersionCode());
            extJSONObject.put("rocket_engine_version_name", RocketEngineBase.getInstance().getVersionName());
        } catch (Throwable t) {
            CLog.e(TAG, "[CLRocketView#init] failed. catch exception=" + t);
            t.printStackTrace();
        }
        CLTrace.traceLifecycle("cl_view_init", null, 0, extJSONObject);

        // 为了能监听启动成功，将具体实现类传过来的callback用代理者持有
        mViewCallbackProxy = new CLViewCallbackProxy(iclViewCallback) {
            @Override
            public void onLaunchStatusChanged(long time, String appId, int code, int subCode, String message) {
                // Only the pair code 0 and subCode 0 counts as launch success. Any other pair
                // skips the flag and goes straight to the wrapped callback.
                if (code == 0 && subCode == 0) {
                    mLaunchSucceeded = true; // 收到launch成功事件后，再显示游戏界面
                    // Only texture mode hides the render view during init, so only texture mode
                    // needs the alpha restored here.
                    if (CLRenderMode.texture == mRenderMode) {
                        CLog.i(TAG, "[CLRocketView#init#onLaunchStatusChanged] start set render view alpha to 1.0");
                        // The alpha change is posted to the UI thread, so it runs there whatever
                        // thread delivers the launch status.
                        CLThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CLog.i(TAG, "[CLRocketView#init#onLaunchStatusChanged] real set render view alpha to 1.0");
                                mRenderSurface.asView().setAlpha(1.0f);
                            }
                        });
                    }
                }
                // The wrapped callback gets every status, success or failure. On success it runs
                // after mLaunchSucceeded has been set.
                super.onLaunchStatusChanged(time, appId, code, subCode, message);
            }
        };

        // 创建对应的Rocket
        mRocket = createRocket(context, mViewCallbackProxy);

        // 创建对应的RenderSurface
        mRenderMode = renderMode;
        // The render mode is compared by identity against the enum constants, so a null mode falls
        // through to the last branch.
        if (CLRenderMode.surface == mRenderMode) {
            mRenderSurface = new CLSurfaceView(context);
        } else if (CLRenderMode.texture == mRenderMode) {
            mRenderSurface = new CLTextureView(context);
            // 设置渲染视图透明

            CLog.i(TAG, "[CLRocketView#init] set render view alpha to 0.0");
            // Stays at zero until the proxy sees a successful launch. Until then the view is
            // invisible even when setVisibility makes it VISIBLE.
            mRenderSurface.asView().setAlpha(0.0f); //等待引擎初始化成功后，再显示渲染界面
        } else {
            // 对于不支持的渲染模式，报错
            CLog.e(TAG, "[CLRocketView#init] failed. RenderMode not supported with this constructor: " + renderMode);
            // In debug mode the constructor throws at this point, so an unsupported mode fails
            // loudly instead of falling back.
            if (RocketEngineBase.getInstance().isDebug()) {
                throw new RuntimeException(String.format("RenderMode not supported with this constructor: %s", renderMode));
            }
            // The field is overwritten so later texture-only checks treat this view as a surface
            // view.
            mRenderMode = CLRenderMode.surface; // fallback surface
            mRenderSurface = new CLSurfaceView(context);
        }

        // Every branch that does not throw has assigned mRenderSurface by this point, so it is
        // non-null here.
        mRenderSurface.attachToRenderer(this);
    }

    /**
     * Common form of both request types. isPreload picks the engine call in the private startApp,
     * and the width and height are only passed to preload.
     */
    private static class StartAppFinalRequest {
        public String appId = null;
        public byte[] pkgBuffer = null;
        public String rocketAppRootPath = null;
        public String extParamsJsonStr = null;

        public boolean isPreload = false;
        /**
         * Stays 0 for a normal start, where the size is not passed to the engine.
         */
        public int rocketViewWidthPx = 0; // 如果isPreload=true则有效
        public int rocketViewHeightPx = 0; // 如果isPreload=true则有效

        public String startParamsJsonStr = null;

        public StartAppFinalRequest(String appId,
                                    byte[] pkgBuffer,
                                    String startParamsJsonStr,
                                    String rocketAppRootPath,
                                    String extParamsJsonStr,
                                    boolean isPreload,
                                    int rocketViewWidthPx,
                                    int rocketViewHeightPx) {

            this.appId = appId;
            this.pkgBuffer = pkgBuffer;
            this.startParamsJsonStr = startParamsJsonStr;

            this.rocketAppRootPath = rocketAppRootPath;
            this.extParamsJsonStr = extParamsJsonStr;

            this.isPreload = isPreload;
            this.rocketViewWidthPx = rocketViewWidthPx;
            this.rocketViewHeightPx = rocketViewHeightPx;
        }

        /**
         * pkgBuffer is left out, so logging a request never prints the package bytes.
         */
        @Override
        public String toString() {
            return "StartAppFinalRequest{" +
                    "appId='" + appId + '\'' +
                    ", rocketAppRootPath='" + rocketAppRootPath + '\'' +
                    ", extParamsJsonStr='" + extParamsJsonStr + '\'' +
                    ", isPreload=" + isPreload +
                    ", rocketViewWidthPx=" + rocketViewWidthPx +
                    ", rocketViewHeightPx=" + rocketViewHeightPx +
                    ", startParamsJsonStr='" + startParamsJsonStr + '\'' +
                    '}';
        }

        /**
         * @param startAppRequest 传递过来的不能为null
         */
        public StartAppFinalRequest(StartAppRequest startAppRequest) {
            // A normal start: isPreload is false and both sizes are 0.
            this(startAppRequest.appId,
                    startAppRequest.pkgBuffer,
                    startAppRequest.startParamsJsonStr,
                    startAppRequest.rocketAppRootPath,
                    startAppRequest.extParamsJsonStr,
                    false,
                    0,
                    0);
        }

        /**
         * @param preloadRequest 传递过来的不能为null
         */
        public StartAppFinalRequest(PreloadRequest preloadRequest) {
            // A preload: isPreload is true and the view size is carried through to the engine.
            this(preloadRequest.appId,
                    preloadRequest.pkgBuffer,
                    preloadRequest.startParamsJsonStr,
                    preloadRequest.rocketAppRootPath,
                    preloadRequest.extParamsJsonStr,
                    true,
                    preloadRequest.rocketViewWidthPx,
                    preloadRequest.rocketViewHeightPx);
        }
    }

    /**
     * The fields are package-private and are read directly by StartAppFinalRequest. There are no
     * getters.
     */
    public static class StartAppRequest {
        String appId = null; // 必须
        byte[] pkgBuffer = null;
        String rocketAppRootPath = null; // 可为null，为null表示不需要启动页
        String extParamsJsonStr = null; // 可为null表示没有扩展参数

        String startParamsJsonStr = null; // 可为null表示无startParams

        /**
         * @param startParamsJsonStr  可为null表示无startParams
         * @param rocketAppRootPath   可为null，为null表示不需要启动页
         * @param extParamsJsonStr    可为null表示没有
         */
        public StartAppRequest(String appId,
                               byte[] pkgBuffer,
                               String startParamsJsonStr,
                               String rocketAppRootPath,
                               String extParamsJsonStr) {

            this.appId = appId;
            this.pkgBuffer = pkgBuffer;
            this.startParamsJsonStr = startParamsJsonStr;

            this.rocketAppRootPath = rocketAppRootPath;
            this.extParamsJsonStr = extParamsJsonStr;
        }

        @Override
        public String toString() {
            return "StartAppRequest{" +
                    "appId='" + appId + '\'' +
                    ", rocketAppRootPath='" + rocketAppRootPath + '\'' +
                    ", extParamsJsonStr='" + extParamsJsonStr + '\'' +
                    ", startParamsJsonStr='" + startParamsJsonStr + '\'' +
                    '}';
        }
    }

    /**
     * Same as StartAppRequest, plus the view size in pixels, which only the preload path sends to
     * the engine.
     */
    public static class PreloadRequest {
        String appId = null; // 必须
        byte[] pkgBuffer = null;
        String rocketAppRootPath = null; // 可为null，为null表示不需要启动页
        String extParamsJsonStr = null; // 可为null表示没有扩展参数
        int rocketViewWidthPx = 0;  // RocketView本身的宽度
        int rocketViewHeightPx = 0; // RocketView本身的高度

        String startParamsJsonStr = null; // 可为null表示无startParams

        /**
         * @param startParamsJsonStr  可为null表示无startParams
         * @param rocketAppRootPath   可为null，为null表示不需要启动页
         * @param extParamsJsonStr    可为null表示没有
         * @param rocketViewWidthPx   RocketView本身的宽度
         * @param rocketViewHeightPx  RocketView本身的高度
         */
        public PreloadRequest(String appId,
                              byte[] pkgBuffer,
                              String startParamsJsonStr,
                              String rocketAppRootPath,
                              String extParamsJsonStr,
                              int rocketViewWidthPx,
                              int rocketViewHeightPx) {

            this.appId = appId;
            this.pkgBuffer = pkgBuffer;
            this.startParamsJsonStr = startParamsJsonStr;

            this.rocketAppRootPath = rocketAppRootPath;
            this.extParamsJsonStr = extParamsJsonStr;

            this.rocketViewWidthPx = rocketViewWidthPx;
            this.rocketViewHeightPx = rocketViewHeightPx;
        }

        @Override
        public String toString() {
            return "PreloadRequest{" +
                    "appId='" + appId + '\'' +
                    ", rocketAppRootPath='" + rocketAppRootPath + '\'' +
                    ", extParamsJsonStr='" + extParamsJsonStr + '\'' +
                    ", rocketViewWidthPx=" + rocketViewWidthPx +
                    ", rocketViewHeightPx=" + rocketViewHeightPx +
                    ", startParamsJsonStr='" + startParamsJsonStr + '\'' +
                    '}';
        }
    }


    /**
     * Returns -42 when there is no rocket; otherwise returns the rocket's own result.
     */
    public int addJsApis(CLJsApiBase jsApis) {
        return mRocket == null ? -42 : mRocket.addJsApis(jsApis);
    }

    /**
     * The render surface is detached even when there is no rocket. Any Throwable is turned into
     * CL_RES_FAIL. The app id, the splash view and the launch flag are left as they are.
     */
    public int destroy() {
        try {
            if (mRenderSurface != null) {
                mRenderSurface.detachFromRenderer();
            }
            if (mRocket == null) {
                CLog.e(TAG, "[CLRocketView#destroy] failed. mRocket cannot be null");
                return CLConstant.CL_RES_ILLEGAL_CL_ROCKET;
            } else {
                // The return code comes straight from the rocket's destroy.
                return mRocket.destroy();
            }
        } catch (Throwable t) {
            CLog.e(TAG, "[CLRocketView#destroy] failed. with e=" + t);
            return CLConstant.CL_RES_FAIL;
        }
    }

    /**
     * Returns -42 when there is no rocket.
     */
    public int fireEvent(String eventName, String params) {
        return mRocket == null ? -42 : mRocket.fireEvent(eventName, params);
    }

    /**
     * Null until the private startApp accepts a non-null app id.
     */
    public String getAppId() {
        return mAppId;
    }

    /**
     * Returns null, with an error log, only when mRenderSurface is unset, which is the case while
     * createRocket is running.
     */
    public View getRenderView() {
        if (mRenderSurface != null) {
            return mRenderSurface.asView();
        } else {
            CLog.e(TAG, "[CLRocketView#getRenderView] failed. mRenderSurface cannot be null");
            return null;
        }
    }

    public T getRocket() {
        return this.mRocket;
    }

    public String getRocketAppRootPath() {
        return mRocketAppRootPath;
    }

    public boolean isIllegal() {
        return !isLegal();
    }

    /**
     * A view with no rocket is never legal. Otherwise the rocket decides.
     */
    public boolean isLegal() {
        return mRocket == null ? false : mRocket.isLegal();
    }

    /**
     * Passes 1 as the down flag. If the rocket does not consume the event, normal View key
     * handling takes over.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mRocket == null) {
            return super.onKeyDown(keyCode, event);
        }
        if (!mRocket.onKeyEvent(keyCode, event, 1)) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Builds a synthetic KeyEvent from the action and code. The third argument is 1 for a down
     * action and 0 otherwise.
     */
    public boolean onKeyEvent(int keyCode, int keyEventAction) {
        if (mRocket == null) {
            // Unlike onKeyDown and onKeyUp, there is no superclass fallback here. Without a rocket
            // the event is simply reported as not handled.
            return false;
        }
        // The KeyEvent(action, code) constructor is used. For example, ACTION_DOWN (0) sends the
        // flag 1, and ACTION_UP (1) sends the flag 0.
        KeyEvent keyEvent = new KeyEvent(keyEventAction, keyCode);
        return mRocket.onKeyEvent(keyCode, keyEvent, keyEventAction == KeyEvent.ACTION_DOWN ? 1 : 0);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (mRocket == null) {
            return super.onKeyUp(keyCode, event);
        }
        if (!mRocket.onKeyEvent(keyCode, event, 0)) {
            return super.onKeyUp(keyCode, event);
        }
        return true;
    }

    /**
     * Also used internally by the start and splash paths to report failures. Without a rocket it
     * returns CL_RES_ILLEGAL_CL_ROCKET and only logs the status.
     */
    public int onStatusChanged(@CLConstant.CLResCode int code, @CLConstant.CLResCode int subCode, String message) {
        if (this.mRocket == null) {
            CLog.e(TAG, "[CLRocketView#onStatusChnaged] failed. mRocket cannot be null with code=" + code + ", subCode=" + subCode + ", msg=" + message);
            return CLConstant.CL_RES_ILLEGAL_CL_ROCKET;
        } else {
            return this.mRocket.onStatusChanged(code, subCode, message);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRocket == null) {
            return super.onTouchEvent(event);
        }
        if (!mRocket.onTouchEvent(event)) {
            return super.onTouchEvent(event);
        }
        return true;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        CLog.i(TAG, "[CLRocketView#onWindowVisibilityChanged] with visibility=" + visibility);

        if (mRocket == null) {
            return;
        }

        // Only a texture-mode view becoming VISIBLE asks the rocket for a vsync. Every other case
        // just logs.
        if (CLRenderMode.texture == mRenderMode && visibility == View.VISIBLE) {
            // 重新可见时通知引擎请求帧回调
            mRocket.requestVsync();
        }
    }

    /**
     * 在完整的App启动之前进行预加载，需要传入RocketView的宽高
     */
    public int preload(PreloadRequest request) {
        // A null request is rejected before tracing, so no preload lifecycle event is recorded for
        // it.
        if (request == null) {
            CLog.e(TAG, "[CLRocketView#prelaod] failed. preloadRequest cannot be null");
            return CLConstant.CL_RES_ILLEGAL_PARAMS;
        }

        CLTrace.traceLifecycle("cl_view_preload", request.appId, 0, null);
        CLog.i(TAG, "[CLRocketView#preload] with preloadRequest=" + request);
        // From here preload shares the whole start path, including the repeat-start guard. A
        // preload followed by startApp on the same view returns CL_RES_ALREADY_DID.
        return startApp(new StartAppFinalRequest(request));
    }

    public int setOnRocketAnrListener(ICLRocket.OnRocketAnrListener onRocketAnrListener) {
        // Returns -42 when there is no rocket.
        return mRocket == null ? -42 : mRocket.setOnRocketAnrListener(onRocketAnrListener);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        if (mRenderSurface != null) {
            mRenderSurface.asView().setVisibility(visibility);
        }
    }

    public int startApp(StartAppRequest request) {
        // A null request is rejected before tracing, like in preload.
        if (request == null) {
            CLog.e(TAG, "[CLRocketView#startApp] failed. startAppRequest cannot be null");
            return CLConstant.CL_RES_ILLEGAL_PARAMS;
        }

        CLTrace.traceLifecycle("cl_view_start_app", request.appId, 0, null);
        CLog.i(TAG, "[CLRocketView#startApp] with startAppRequest=" + request);
        return startApp(new StartAppFinalRequest(request));
    }

    // 在UI线程中移除启动图
    public void tryUnloadSplash() {
        // The whole body runs on the UI thread, the same thread that adds the splash view, so add
        // and remove cannot interleave.
        CLThreadUtils.runOnUiThread(() -> {
            // If isSplashEnable was turned off by the ext params, the splash is neither loaded nor
            // unloaded.
            if (!isSplashEnable) {
                CLog.i(TAG, "[CLRocketView#tryUnloadSplash] skip because of isSplashEnable=" + isSplashEnable);
                return;
            }

            try {
                CLog.i(TAG, "[CLRocketView#tryUnloadSplash] start unload");

                // 防重和入参校验
                if (mSplashView == null) {
                    return;
                }
                // Covers a splash view that was built but not added because launch had already
                // succeeded.
                if (indexOfChild(mSplashView) < 0) {
                    CLog.w(TAG, "[CLRocketView#tryUnloadSplash] failed. mSplashView is not a rocketView child");
                    return;
                }

                // mSplashView keeps its reference after removal, so a later tryLoadSplash stops at
                // its already-showed check.
                removeView(mSplashView);
            } catch (Throwable e) {
                CLog.e(TAG, "[CLRocketView#tryUnloadSplash] failed. with exception=" + e);
                // The failure is reported through the rocket's status channel instead of being
                // thrown back to the UI thread.
                onStatusChanged(CLConstant.CL_RES_SPLASH_UNLOAD_FAILED, CLConstant.CL_RES_CATCH_EXCEPTION, "unload with exception");
            }
        });
    }

    /**
     * 解析manifest并展示启动图
     *
     * @param rocketAppRootPath 为空表示不需要启动页
     */
    private void tryLoadSplash(String rocketAppRootPath) {
        // Checked on the caller's thread, right after startApp has set isSplashEnable from the ext
        // params.
        if (!isSplashEnable) {
            CLog.i(TAG, "[CLRocketView#tryLoadSplash] skip because of isSplashEnable=" + isSplashEnable);
            return;
        }


        // 整个try-catch，接住所有异常，不让自定义的代码崩溃
        final Runnable r = () -> {
            try {
                CLog.i(TAG, "[CLRocketView#tryLoadSplash] start parse");

                // 防重和入参校验
                if (mSplashView != null) {
                    CLog.w(TAG, "[CLRocketView#tryLoadSplash] failed. already showed");
                    return;
                }
                // An empty root path stops the splash with only a log entry. No status is
                // reported, because a missing root path means no splash is wanted.
                if (TextUtils.isEmpty(rocketAppRootPath)) {
                    CLog.e(TAG, "[CLRocketView#tryLoadSplash] failed. rocketAppRootPath cannot be empty");
                    return;
                }


                // 读取manifest.json，若没有，则跳过渲染启动图的操作
                File manifestFile = new File(rocketAppRootPath, PATH_MANIFEST_JSON);
                if (!manifestFile.exists()) {
                    CLog.e(TAG, "[CLRocketView#tryLoadSplash] failed. manifest " + manifestFile.getPath() + " don't exits");
                    return;
                }
                String manifestJsonStr = CLFileUtils.read(manifestFile.getPath());
                if (TextUtils.isEmpty(manifestJsonStr)) {
                    CLog.e(TAG, "[CLRocketView#tryLoadSplash] failed. manifestJsonStr cannot be empty");
                    return;
                }

                try {
                    // 读取manifest中的重要key
                    JSONObject manifestJson = new JSONObject(manifestJsonStr);
                    // optJSONObject returns null both when the key is missing and when its value
                    // is not an object. Either case silently skips the splash.
                    JSONObject splashJsonObject = manifestJson.optJSONObject(KEY_SPLASH);
                    if (splashJsonObject == null) {
                        CLog.w(TAG, "[CLRocketView#tryLoadSplash] waring. splashJson was null");
                        return;
                    }
                    // The default "" turns a missing or empty path into the empty check below.
                    String backgroundImagePath = splashJsonObject.optString(KEY_SPLASH_BACKGROUND_IMAGE_PATH, "");
                    if (TextUtils.isEmpty(backgroundImagePath)) {
                        CLog.e(TAG, "[CLRocketView#tryLoadSplash] failed. backgroundImagePath cannot be empty");
                        return;
                    }

                    // 读backgroundImagePath对应的文件，作图片解码
                    File backgroundImageFile = new File(rocketAppRootPath, backgroundImagePath);
                    if (!backgroundImageFile.exists()) {
                        CLog.e(TAG, "[CLRocketView#tryLoadSplash] failed. backgroundImageFile " + backgroundImageFile.getPath() + " don't exits");
                        // Of the parse-stage checks, only a missing image file reports a status.
                        // The other early returns here only log.
                        onStatusChanged(CLConstant.CL_RES_SPLASH_LOAD_FAILED, CLConstant.CL_RES_DO_NOT_EXITS, "backgroundImageFile don't exits");
                        return;
                    }
                    // decodeFile returns null for an unreadable or non-image file, which is
                    // handled as a silent failure below.
                    Bitmap backgroundImageBitmap = BitmapFactory.decodeFile(backgroundImageFile.getPath());
                    if (backgroundImageBitmap == null) {
                        CLog.e(TAG, "[CLRocketView#tryLoadSplash] failed. illegal backgroundImageFile " + backgroundImageFile.getPath());
                        return;
                    }

                    CLog.i(TAG, "[CLRocketView#tryLoadSplash] end parse");

                    // postAtFrontOfQueue puts the add ahead of other pending main-thread messages,
                    // so the splash appears as early as possible.
                    CLThreadUtils.getMainHandler().postAtFrontOfQueue(() -> {
                        try {
                            CLog.i(TAG, "[CLRocketView#tryLoadSplash] start add");

                            // 创建SplashView并设置启动图
                            mSplashView = new ImageView(getContext());
                            mSplashView.setImageBitmap(backgroundImageBitmap);

                            // 已经启动成功则不再添加
                            if (mLaunchSucceeded) {
                                CLog.e(TAG, "[CLRocketView#tryLoadSplash] failed. mLaunchSucceeded=true");
                                return;
                            }

                            // 添加到View中，完成
                            CLRocketView.this.addView(mSplashView, 0, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));

                            CLog.i(TAG, "[CLRocketView#tryLoadSplash] success with backgroundImagePath=" + backgroundImagePath);
                        } catch (Throwable t) {
                            CLog.e(TAG, "[CLRocketView#tryLoadSplash] failed. with exception=" + t);
                            onStatusChanged(CLConstant.CL_RES_SPLASH_LOAD_FAILED, CLConstant.CL_RES_CATCH_EXCEPTION, "add with exception");
                        }
                    });
                } catch (JSONException e) {
                    CLog.e(TAG, "[CLRocketView#tryLoadSplash] failed. itlegal manifestJsonStr=" + manifestJsonStr + " with exception=" + e);
                    // Rethrown so the outer catch reports it. A JSON error is therefore logged
                    // twice but reported only once.
                    throw e;
                }
            } catch (Throwable t) {
                CLog.e(TAG, "[CLView#tryLoadSplash] failed. with exception=" + t);
                onStatusChanged(CLConstant.CL_RES_SPLASH_LOAD_FAILED, CLConstant.CL_RES_CATCH_EXCEPTION, "parse with exception");
            }
        };

        // 将r这段代码，发送到IO线程池中运行
        try {
            ExecutorService ioPool = CLThreadUtils.getIoPool();
            // With no IO pool the splash is skipped with a log entry and no status report.
            if (ioPool == null) {
                CLog.e(TAG, "[CLRocketView#tryLoadSplash] failed. ioPool cannot be null");
                return;
            }

            CLog.i(TAG, "[CLRocketView#tryLoadSplash] start load");
            ioPool.execute(r);
        } catch (Throwable e) {
            CLog.e(TAG, "[CLRocketView#tryLoadSplash] failed. with exception=" + e);
            onStatusChanged(CLConstant.CL_RES_SPLASH_LOAD_FAILED, CLConstant.CL_RES_CATCH_EXCEPTION, "load with exception");
        }
    }

    // 启动App
    @Deprecated
    public int startApp(final String appId, final byte[] pkgBuffer, final String startParamsJsonStr, final String rocketAppRootPath) {
        // Same as the five-argument form with no ext params, so isSplashEnable keeps its current
        // value.
        return startApp(appId, pkgBuffer, startParamsJsonStr, rocketAppRootPath, null);
    }

    // 启动App
    @Deprecated
    public int startApp(final String appId, final byte[] pkgBuffer, final String startParamsJsonStr, final String rocketAppRootPath, final String extParamsJsonStr) {
        CLTrace.traceLifecycle("cl_view_start_app", appId, 0, null);
        CLog.i(TAG, "[CLRocketView#startApp] with appId=" + appId + ", rocketAppRootPath=" + rocketAppRootPath + ", extParamsJsonStr=" + extParamsJsonStr);

        // Goes through the same path as startApp(StartAppRequest), but traces before building the
        // request.
        return startApp(new StartAppFinalRequest(new StartAppRequest(appId, pkgBuffer, startParamsJsonStr, rocketAppRootPath, extParamsJsonStr)));
    }

    /**
     * Checks run in this order: rocket present, not already started, app id present. Only after
     * all three is view state changed and the engine called.
     */
    private int startApp(StartAppFinalRequest startAppFinalRequest) {
        // 入参
        final String appId = startAppFinalRequest.appId;
        final String startParamsJsonStr = startAppFinalRequest.startParamsJsonStr;
        final String rocketAppRootPath = startAppFinalRequest.rocketAppRootPath;
        final String extParamsJsonStr = startAppFinalRequest.extParamsJsonStr;

        CLog.i(TAG, "[CLRocketView#startApp] with startAppFinalRequest=" + startAppFinalRequest);

        // Rocket不能为null
        if (mRocket == null) {
            // Unlike the checks below, no status is reported here, because onStatusChanged would
            // also fail without a rocket.
            return CLConstant.CL_RES_ILLEGAL_CL_ROCKET;
        }

        // 防重启
        if (mAppId != null) {
            CLog.e(TAG, "[CLRocketView#startApp] failed. already started");

            // 重复启动，通知业务
            onStatusChanged(CLConstant.CL_RES_START_APP_FAILED, CLConstant.CL_RES_ALREADY_START_APP, "already started app");

            return CLConstant.CL_RES_ALREADY_DID;
        }

        // 入参校验
        if (appId == null) {
            CLog.e(TAG, "[CLRocketView#startApp] failed. appId cannot be null");

            onStatusChanged(CLConstant.CL_RES_START_APP_FAILED, CLConstant.CL_RES_EMPTY_APP_ID, "appId cannot be null");

            return CLConstant.CL_RES_EMPTY_APP_ID;
        }

        // Recorded before the engine call. If the engine later returns an error, the view still
        // counts as started.
        mAppId = appId;

        // 可为null表示不显示启动页
        if (TextUtils.isEmpty(rocketAppRootPath)) {
            CLog.e(TAG, "[CLRocketView#startApp] failed. rocketAppRootPath cannot be empty");
        }
        mRocketAppRootPath = rocketAppRootPath;

        // For example, {"isSplashEnable":false} turns off both loading and unloading of the
        // splash. A missing key sets it to true. Malformed JSON leaves the previous value in
        // place, which starts as true.
        if (!TextUtils.isEmpty(extParamsJsonStr)) {
            try {
                isSplashEnable = new JSONObject(extParamsJsonStr).optBoolean("isSplashEnable", true);
            } catch (Throwable e) {
                CLog.e(TAG, "[CLRocketView#startApp] failed. illegal extParamsJsonStr=" + extParamsJsonStr + ", with exception=" + e);
            }
        }

        // 展示启动界面
        tryLoadSplash(rocketAppRootPath);

        // 启动引擎
        if (startAppFinalRequest.isPreload) {
            return mRocket.preload(appId, startAppFinalRequest.pkgBuffer, startParamsJsonStr,
                    startAppFinalRequest.rocketViewWidthPx, startAppFinalRequest.rocketViewHeightPx);
        } else {
            return mRocket.startApp(appId, startAppFinalRequest.pkgBuffer, startParamsJsonStr);
        }
    }
}
