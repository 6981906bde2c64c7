package com.alipay.iot.iotiny.cl;

import android.content.Context;
import android.view.View;

import com.alipay.iot.iotiny.cl.component.CLBasePlatformView;
import com.alipay.iot.iotiny.cl.component.CLPlatformViewController;
import com.alipay.iot.iotiny.cl.component.ICLPlatformViewFactory;
import com.alipay.iot.iotiny.cl.trace.CLTrace;
import com.alipay.iot.iotiny.cl.utils.CLThreadUtils;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class of the Rocket instance, managing its platform views.
 */
public abstract class CLBaseRocket implements ICLRocket {
    /**
     * The TAG for logger.
     */
    private static final String TAG = "CLBaseRocket";

    /**
     * The RocketView instance.
     */
    private CLRocketView<? extends CLBaseRocket> mRocketView = null;

    /**
     * The native-handle of CLRocket instance.
     */
    protected volatile long mNativeHandle = 0;

    /**
     * The Rocket-Id of CLRocket instance.
     */
    protected volatile int mRocketId = 0;

    /**
     * The AppId of CLRocket instance.
     */
    protected volatile String mAppId = null;

    /**
     * The view callback to inform outer modules the relative state.
     */
    private volatile ICLViewCallback mViewCallback = null;

    /**
     * The platformViewMap.
     */
    private final Map<Integer, CLBasePlatformView<? extends View>> mPlatformViewMap = new ConcurrentHashMap<>();

    /**
     * @param rocketView   The RocketView instance.
     * @param viewCallback The view callback.
     */
    public CLBaseRocket(
            CLRocketView<? extends CLBaseRocket> rocketView,
            ICLViewCallback viewCallback) {
        // The callback is stored even when null; status and stage reports then log and return -1
        // instead of throwing.
        this.mRocketView = rocketView;
        this.mViewCallback = viewCallback;

        if (viewCallback == null) {
            CLog.e(TAG, "[CLRocket#ctor] failed. callback cannot be null");
        }
    }

    /**
     * Add a platformView into window.
     *
     * @param viewId The platformView id.
     * @return 0 means succeed.
     */
    @SuppressWarnings("UnusedReturnValue")
    public int addPlatformView(int viewId) {
        // The return value only reports argument checks; the lookup and add run later on the UI
        // thread and report failure through onStatusChanged.
        CLog.i(TAG, "[rocket_id=" + mRocketId + "][CLBaseRocket#addPlatformView] with viewId=" + viewId);

        // {@link viewId=0} means illegal.
        if (viewId == 0) {
            CLog.e(TAG, "[CLBaseRocket#addPlatformView] failed. illegal viewId");
            return CLConstant.CL_RES_FAIL;
        }

        // The map lookup happens on the UI thread, after any earlier queued createPlatformView has
        // stored its view.
        CLThreadUtils.runOnUiThread(() -> {
            final CLBasePlatformView<? extends View> platformView = mPlatformViewMap.get(viewId);
            if (null == platformView) {
                CLog.e(TAG, "[CLBaseRocket#addPlatformView] failed. cannot find viewId=" + viewId);
                onStatusChanged(CLConstant.CL_RES_ADD_PLATFORM_VIEW_FAILED,
                        CLConstant.CL_RES_CANNOT_FIND,
                        "addPlatformView failed. cannot find " + " viewId=" + viewId);
                return;
            }

            // A nonzero result from add is passed on as the subcode of -1005.
            final int add = platformView.add(CLBaseRocket.this);
            if (0 != add) {
                onStatusChanged(CLConstant.CL_RES_PLATFORM_VIEW_ADD_FAILED, add, "platformView.add failed");
                return;
            }
        });

        return 0;
    }

    /**
     * Create a platformView.
     *
     * @param viewId        The platformView id.
     * @param type          The platformView type name.
     * @param paramsJsonStr The json property string.
     * @return 0 means succeed.
     */
    @SuppressWarnings("UnusedReturnValue")
    public int createPlatformView(int viewId, final String type, final String paramsJsonStr) {
        CLog.i(
                TAG,
                "[rocket_id=" + mRocketId + "][CLBaseRocket#createPlatformView] with viewId=" + viewId
                        + ", viewType=" + type + ", mPlatformViewMap#size="
                        + mPlatformViewMap.size()
                        + ", paramsJsonStr=" + paramsJsonStr
        );
        // This only logs; creation goes on even when the rocket is illegal.
        if (!isLegal()) {
            CLog.e(TAG, "[CLBaseRocket#createPlatformView] failed. illegal rocket");
        }

        final CLRocketView<? extends CLBaseRocket> rocketView = getRocketView();
        if (null == rocketView) {
            CLog.e(TAG, "[CLBaseRocket#createPlatformView] failed. rocketView cannot be null");
            return CLConstant.CL_RES_FAIL;
        }

        // {@link viewId=0} means illegal.
        if (viewId == 0) {
            CLog.e(TAG, "[CLBaseRocket#createPlatformView] failed. illegal viewId");
            return CLConstant.CL_RES_FAIL;
        }

        // null means failed.
        if (null == type) {
            CLog.e(TAG, "[CLBaseRocket#createPlatformView] failed. viewType cannot be null");
            return CLConstant.CL_RES_FAIL;
        }

        //
        // NOTE: The platform view is created on the UI thread.
        //
        CLThreadUtils.runOnUiThread(() ->
        {
            CLog.i(
                    TAG,
                    "[CLBaseRocket#createPlatformView] on ui with viewId=" + viewId
                            + ", mPlatformViewMap#size="
                            + mPlatformViewMap.size()
            );

            // Every later failure happens inside this posted task, so the caller has already
            // received 0.
            final ICLPlatformViewFactory factory = CLPlatformViewController.getPlatformViewFactory(type);
            if (null == factory) {
                CLog.e(TAG, "[CLBaseRocket#createPlatformView] failed. cannot find " + type);
                return;
            }

            // A duplicate viewId is rejected and the existing view is kept, without a status
            // report.
            if (mPlatformViewMap.containsKey(viewId)) {
                CLog.e(TAG, "[CLBaseRocket#createPlatformView] failed. " + type
                        + ":viewId=" + viewId
                        + " already created");
                return;
            }

            if (rocketView.getContext() == null) {
                CLog.e(TAG, "[CLBaseRocket#createPlatformView] failed. " + type
                        + ":viewId=" + viewId
                        + " cannot create with null context");
                return;
            }

            // paramsJsonStr
            JSONObject paramsJson = null;
            if (null != paramsJsonStr) {
                try {
                    paramsJson = new JSONObject(paramsJsonStr);
                } catch (JSONException ignored) {
                    CLog.e(TAG, "[CLBaseRocket#createPlatformView] failed. " + type
                            + ":viewId=" + viewId
                            + " cannot create with illegal paramsJsonStr=" + paramsJsonStr);
                    return;
                }
            }

            final CLBasePlatformView<? extends View> platformView =
                    factory.create(this, viewId, type, paramsJson);
            if (null == platformView) {
                CLog.e(TAG, "[CLBaseRocket#createPlatformView] failed. " + type
                        + ":viewId=" + viewId
                        + " created failed");
                onStatusChanged(CLConstant.CL_RES_CREATE_PLATFORM_VIEW_FAILED,
                        CLConstant.CL_RES_PLATFORM_VIEW_FACTORY_CREATE_FAILED,
                        "factory.create " + type
                                + ":viewId=" + viewId
                                + " failed."
                );
                return;
            }

            // The view is stored only after it was created, so the map never holds a null entry.
            mPlatformViewMap.put(viewId, platformView);
        });

        return 0;
    }

    /**
     * Destroy the Rocket. {@link ICLRocket#destroy()}
     *
     * @return 0 means succeed.
     */
    @Override
    public int destroy() {
        // The trace failure is only printed; destroy goes on regardless.
        try {
            JSONObject custom = new JSONObject();
            custom.put("jni_app_handle", mNativeHandle);
            CLTrace.traceLifecycle("cl_base_rocket_destroy", mAppId, mRocketId, custom);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //
        // Platform views are destroyed on the main thread, so post it.
        //
        CLThreadUtils.getMainHandler().post(() -> {
            //
            // NOTE: destroy platform views that are still active.
            //
            if (!mPlatformViewMap.isEmpty()) {
                JSONObject custom = new JSONObject();
                try {
                    custom.put("mPlatformViewMap#size", mPlatformViewMap.size());

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                CLTrace.traceLifecycle("cl_view_destroy_active_platform_views", mAppId, mRocketId, custom);

                // Iterating over the live ConcurrentHashMap values is fine while it is being
                // changed; entries are removed only by the nested destroyPlatformView tasks.
                final Collection<CLBasePlatformView<? extends View>> platformViews = mPlatformViewMap.values();
                for (CLBasePlatformView<? extends View> platformView : platformViews) {
                    if (null == platformView) {
                        continue;
                    }
                    // If this already runs on the UI thread, runOnUiThread may run the removal at
                    // once; otherwise removal is queued and the emptiness check below fires
                    // falsely.
                    destroyPlatformView(platformView.getViewId());
                }

                // The map is expected to be empty once every view has been destroyed; anything
                // left is only logged.
                if (!mPlatformViewMap.isEmpty()) {
                    CLog.e(TAG, "[CLBaseRocket#destroy] failed. mPlatformViewMap#size="
                            + mPlatformViewMap.size() + " must be empty");
                }
            }
        });

        return 0;
    }

    /**
     * Destroy a platform view.
     *
     * @param viewId The platform view id.
     * @return 0 means succeed.
     */
    public int destroyPlatformView(int viewId) {
        CLog.i(TAG, "[rocket_id=" + mRocketId + "][CLBaseRocket#destroyPlatformView] with viewId=" + viewId
                + ", mPlatformViewMap#size=" + mPlatformViewMap.size());

        // {@link viewId=0} means illegal.
        if (viewId == 0) {
            CLog.e(TAG, "[CLBaseRocket#destroyPlatformView] failed. illegal viewId");
            return CLConstant.CL_RES_FAIL;
        }

        // The map removal happens on the UI thread, so it stays ordered with create and update
        // work.
        CLThreadUtils.runOnUiThread(() ->
        {
            CLog.i(
                    TAG,
                    "[CLBaseRocket#destroyPlatformView] on ui with viewId=" + viewId
                            + ", mPlatformViewMap#size=" + mPlatformViewMap.size()
            );

            // Removing before destroy means an entry is dropped even if destroy then fails, and a
            // repeated call reports -1008.
            final CLBasePlatformView<? extends View> platformView = mPlatformViewMap.remove(viewId);
            if (null == platformView) {
                CLog.e(TAG, "[CLBaseRocket#destroyPlatformView] failed. cannot find viewId=" + viewId);
                onStatusChanged(CLConstant.CL_RES_DESTROY_PLATFORM_VIEW_FAILED,
                        CLConstant.CL_RES_CANNOT_FIND,
                        "destroyPlatformView failed. cannot find"
                                + " viewId=" + viewId);
                return;
            }

            // Destroyed.
            final int destroy = platformView.destroy(CLBaseRocket.this);
            // A nonzero destroy result is passed on as the subcode of -1009; the view is already
            // gone from the map.
            if (0 != destroy) {
                onStatusChanged(CLConstant.CL_RES_PLATFORM_VIEW_DESTROY_FAILED, destroy, "platformView.destroy failed.");
            }
        });

        return 0;
    }

    /**
     * Get the application Id of the Rocket instance. {@link ICLRocket#getAppId()}
     *
     * @return the application Id.
     */
    @Override
    public String getAppId() {
        return mAppId;
    }

    /**
     * Get the Context.
     *
     * @return The context.
     */
    public Context getContext() {
        // Null when the rocket view or its context is missing; callers must check.
        final CLRocketView<? extends CLBaseRocket> rocketView = getRocketView();
        if (null == rocketView) {
            CLog.e(TAG, "[CLBaseRocket#getContext] failed. rocketView cannot be null");
            return null;
        }
        return rocketView.getContext();
    }

    /**
     * Get native-handle of the CLRocket instance.
     *
     * @return The native handle.
     */
    long getNativeHandle() {
        return mNativeHandle;
    }

    /**
     * Get the render view of the RocketView.
     *
     * @return the view.
     */
    public View getRenderView() {
        if (null == mRocketView) {
            return null;
        }

        return mRocketView.getRenderView();
    }

    /**
     * Get the Rocket App Root Path.
     *
     * @return the root path.
     */
    public String getRocketAppRootPath() {
        if (null == mRocketView) {
            return null;
        }

        return mRocketView.getRocketAppRootPath();
    }

    /**
     * Get the Rocket Id of the Rocket instance.
     *
     * @return the rocket-id.
     */
    int getRocketId() {
        return mRocketId;
    }

    /**
     * Get the CLRocketView instance.
     *
     * @return the CLRocketView Instance.
     */
    public CLRocketView<? extends CLBaseRocket> getRocketView() {
        return mRocketView;
    }

    /**
     * Called while stage changed.
     *
     * @param stage The stage.
     * @return 0 means succeed.
     */
    public int onStageChanged(@ICLViewCallback.CLViewStage int stage) {
        if (null == mViewCallback) {
            CLog.e(TAG, "[CLRocket#onStageChanged] failed. mViewCallback cannot be null"
                    + " with stage=" + stage);
            return CLConstant.CL_RES_FAIL;
        }
        mViewCallback.onStageChanged(stage);
        return 0;
    }

    /**
     * Called while status changed.
     *
     * @param code    The launch status code.
     * @param msg     The launch status message.
     * @param subCode The sub code.
     * @return 0 means succeed.
     */
    @Override
    public int onStatusChanged(@CLConstant.CLResCode int code, @CLConstant.CLResCode int subCode, final String msg) {
        if (null == mViewCallback) {
            CLog.e(TAG, "[CLRocket#onStatusChanged] failed. mViewCallback cannot be null"
                    + " with code=" + code
                    + ", subCode=" + subCode
                    + ", msg=" + msg
            );
            return CLConstant.CL_RES_FAIL;
        }

        // A null message is replaced with the text NULL so the callback never gets a null message.
        mViewCallback.onLaunchStatusChanged(mNativeHandle, mAppId, code, subCode, (null == msg ? "NULL" : msg));
        return 0;
    }

    /**
     * Set frame of the current platform view.
     *
     * @param viewId        The platform view id.
     * @param x             The frame origin X.
     * @param y             The frame origin Y.
     * @param width         The frame size width.
     * @param height        The frame size height.
     * @param paramsJsonStr The json property string, must not be null.
     * @return 0 means succeed.
     */
    public int setPlatformViewFrame(
            int viewId,
            int x,
            int y,
            int width,
            int height,
            final String paramsJsonStr
    ) {
        CLog.i(
                TAG,
                "[rocket_id=" + mRocketId + "][CLBaseRocket#setPlatformViewFrame] with viewId=" + viewId
                        + ", x=" + x
                        + ", y=" + y
                        + ", width=" + width
                        + ", height=" + height
                        + ", paramsJsonStr=" + paramsJsonStr
        );

        // {@link viewId=0} means illegal.
        if (viewId == 0) {
            CLog.e(TAG, "[CLBaseRocket#setPlatformViewFrame] failed. illegal viewId");
            return CLConstant.CL_RES_FAIL;
        }

        // Zero width or height is accepted; only negative values are rejected.
        if (width < 0 || height < 0) {
            CLog.e(TAG, "[CLBaseRocket#setPlatformViewFrame] failed. illegal"
                    + " width=" + width
                    + ", height=" + height
            );
            return CLConstant.CL_RES_FAIL;
        }

        // Unlike createPlatformView, a null paramsJsonStr is rejected here, before anything is
        // posted.
        if (null == paramsJsonStr) {
            CLog.e(TAG, "[CLBaseRocket#setPlatformViewFrame] failed. paramsJsonStr cannot be null");
            return CLConstant.CL_RES_FAIL;
        }

        CLThreadUtils.runOnUiThread(() ->
        {
            final CLBasePlatformView<? extends View> platformView = mPlatformViewMap.get(viewId);
            if (null == platformView) {
                CLog.e(TAG, "[CLBaseRocket#setPlatformViewFrame] failed. cannot find viewId=" + viewId);
                onStatusChanged(CLConstant.CL_RES_SET_PLATFORM_VIEW_FRAME_FAILED,
                        CLConstant.CL_RES_CANNOT_FIND,
                        "setPlatformViewFrame failed. cannot find"
                                + " viewId=" + viewId);
                return;
            }

            // paramsJsonStr
            JSONObject paramsJson = null;
            // Malformed JSON aborts silently, with no status report, unlike a missing view.
            try {
                paramsJson = new JSONObject(paramsJsonStr);
            } catch (JSONException ignored) {
                CLog.e(TAG, "[CLBaseRocket#setPlatformViewFrame] failed. illegal paramsJsonStr=" + paramsJsonStr);
                return;
            }

            // Set frame.
            final int setFrame =
                    platformView.setFrame(x, y, width, height, paramsJson);
            // A nonzero result from setFrame is passed on as the subcode of -1007.
            if (0 != setFrame) {
                onStatusChanged(CLConstant.CL_RES_PLATFORM_VIEW_SET_FRAME_FAILED,
                        setFrame,
                        "platformView.setFrame failed.");
                return;
            }
        });

        return 0;
    }

    /**
     * Update the current platform view.
     *
     * @param viewId        The platform view id.
     * @param paramsJsonStr The json property string, must not be null.
     * @return 0 means succeed.
     */
    public int updatePlatformView(int viewId, final String paramsJsonStr) {
        CLog.i(
                TAG,
                "[rocket_id=" + mRocketId + "][CLBaseRocket#updatePlatformView] with viewId=" + viewId
                        + ", paramsJsonStr=" + paramsJsonStr);

        // {@link viewId=0} means illegal.
        if (viewId == 0) {
            CLog.e(TAG, "[CLBaseRocket#updatePlatformView] failed. illegal viewId");
            return CLConstant.CL_RES_FAIL;
        }

        if (null == paramsJsonStr) {
            CLog.e(TAG, "[CLBaseRocket#updatePlatformView] failed. paramsJsonStr cannot be null");
            return CLConstant.CL_RES_FAIL;
        }

        CLThreadUtils.runOnUiThread(() ->
        {
            final CLBasePlatformView<? extends View> platformView = mPlatformViewMap.get(viewId);
            // A missing view here is only logged, while the other operations also report a status
            // code.
            if (null == platformView) {
                CLog.e(TAG, "[CLBaseRocket#updatePlatformView] failed. cannot find viewId=" + viewId);
                return;
            }

            // paramsJsonStr
            JSONObject paramsJson = null;
            try {
                paramsJson = new JSONObject(paramsJsonStr);
            } catch (JSONException ignored) {
                CLog.e(TAG, "[CLBaseRocket#updatePlatformView] failed. illegal paramsJsonStr=" + paramsJsonStr);
                return;
            }

            // Update
            platformView.update(paramsJson);
        });

        return 0;
    }
}
