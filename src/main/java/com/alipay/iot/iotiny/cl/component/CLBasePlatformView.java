/*
 * Base for native Android views placed inside a rocket's AbsoluteLayout, beneath its render view.
 * The constructor builds the view through getView with the rocket's context and gives it zero
 * size. add then inserts it into the rocket view, setFrame positions and pads it, update passes
 * properties to onUpdate, and destroy detaches it and calls onDestroy. A private stage field
 * orders these calls as created, then added, then destroyed, and each public operation rejects
 * calls made out of stage. The int-returning operations return 0 on success and a CLConstant code
 * otherwise.
 */
package com.alipay.iot.iotiny.cl.component;

import android.content.Context;
import android.view.View;
import android.widget.AbsoluteLayout;

import com.alipay.iot.iotiny.cl.CLBaseRocket;
import com.alipay.iot.iotiny.cl.CLConstant;
import com.alipay.iot.iotiny.cl.CLog;

import org.json.JSONObject;

public abstract class CLBasePlatformView<V extends View> implements ICLPlatformView<V> {

    private static final String TAG = "CLBasePlatformView";
    protected int mViewId = 0;
    private String mViewType = null;
    private static final int STAGE_UNKNOWN = 0;
    private static final int STAGE_CREATED = 1;
    private static final int STAGE_ADDED = 2;
    private static final int STAGE_DESTROYED = 3;
    /**
     * Holds STAGE_UNKNOWN only until the constructor finishes. The constructor sets CREATED even
     * when view creation failed, so later calls depend on their own mView null checks.
     */
    private int mStage = STAGE_UNKNOWN;
    protected CLBaseRocket mRocket = null;

    /**
     * Native view produced by getView. It stays null if the rocket or its context was null, or if
     * getView returned null.
     */
    protected V mView = null;

    /**
     * 子类必须调用 super(rocket, viewId, viewType, json);
     * @param rocket
     * @param viewId
     * @param viewType
     * @param json
     */
    public CLBasePlatformView(CLBaseRocket rocket, int viewId, final String viewType, final JSONObject json) {
        CLog.i(TAG, "[CLBasePlatformView#ctor] " + viewType + ":" + viewId);
        mRocket = rocket;
        mViewId = viewId;
        mViewType = viewType;
        if (mRocket != null) {
            final Context context = mRocket.getContext();
            if (context != null) {
                // getView is called from the superclass constructor, so subclass field
                // initializers and the subclass constructor body have not run yet at this point.
                mView = getView(context);
                if (mView == null) {
                    CLog.e(TAG, "[CLBasePlatformView#ctor] failed. getView cannot return null");
                    // The failure goes both to the log and to the rocket as a status callback, but
                    // construction still completes.
                    rocket.onStatusChanged(/*function=*/-1010,
                            /*status=*/-1012,
                            "CLBasePlatformView#ctor failed. getView cannot return null");
                }
            } else {
                CLog.e(TAG, "[CLBasePlatformView#ctor] failed. context cannot be null");
                rocket.onStatusChanged(/*function=*/-1010,
                        /*status=*/-32,
                        "CLBasePlatformView#ctor failed. context cannot be null");
            }
        } else {
            // With no rocket there is no one to notify, so only a log line is written.
            CLog.e(TAG, "[CLBasePlatformView#ctor] failed. rocketView cannot be null");
        }
        if (mView != null) {
            // Starts at zero size at origin 0,0 until setFrame supplies real bounds.
            mView.setLayoutParams(new AbsoluteLayout.LayoutParams(0, 0, 0, 0));
        }
        mStage = STAGE_CREATED;
    }

    public final int add(final CLBaseRocket rocket) {
        // 0. 参数检查
        CLog.i(TAG, "[CLBasePlatformView#add] " + mViewType + ":" + mViewId);
        // Only a freshly created view may be added. A second add after a successful one fails here
        // with ILLEGAL_STAGE, and so does an add after destroy.
        if (mStage != STAGE_CREATED) {
            CLog.e(TAG, "[CLBasePlatformView#add] failed. mStage cannot be " + mStage);
            return CLConstant.CL_RES_ILLEGAL_STAGE;
        }
        if (rocket == null) {
            CLog.e(TAG, "[CLBasePlatformView#add] failed. rocket cannot be null");
            return CLConstant.CL_RES_INVALID_PARAMS;
        }
        // The view belongs to the rocket it was constructed with, and the check compares by
        // identity, so a different rocket instance is rejected.
        if (rocket != mRocket) {
            CLog.e(TAG, "[CLBasePlatformView#add] failed. illegal rocket");
            return CLConstant.CL_RES_ILLEGAL_CL_ROCKET;
        }
        if (mView == null) {
            CLog.e(TAG, "[CLBasePlatformView#add] failed. mView cannot be null");
            return CLConstant.CL_RES_FAIL;
        }
        // 1. 查找渲染Rocket的ViewGroup根节点
        final AbsoluteLayout rocketView = rocket.getRocketView();
        if (rocketView == null) {
            CLog.e(TAG, "[CLBasePlatformView#add] failed. rocketView cannot be null");
            return CLConstant.CL_RES_ILLEGAL_CL_VIEW;
        }
        // 2. 基本检查
        if (!(rocketView instanceof AbsoluteLayout)) {
            CLog.e(TAG, "[CLBasePlatformView#add] failed. rocketView cannot be className=" + rocketView.getClass().getName());
            return CLConstant.CL_RES_FAIL;
        }
        if (rocketView.indexOfChild(mView) >= 0) {
            CLog.e(TAG, "[CLBasePlatformView#add] failed. already add");
            return CLConstant.CL_RES_ALREADY_DID;
        }
        // 3. 获取rocket的渲染View
        final View surfaceView = rocket.getRenderView();
        if (surfaceView == null) {
            CLog.e(TAG, "[CLBasePlatformView#add] failed. rocketView#surfaceView cannot be null");
            return CLConstant.CL_RES_ILLEGAL_CL_VIEW;
        }
        // 4. 插入到渲染View所在的位置，使原生组件位于渲染View之下
        final int surfaceIndex = rocketView.indexOfChild(surfaceView);
        if (surfaceIndex < 0) {
            CLog.e(TAG, "[CLBasePlatformView#add] failed. illegal rocketView#surfaceView index=" + surfaceIndex);
            return CLConstant.CL_RES_ILLEGAL_CL_VIEW;
        }
        rocketView.addView(mView, surfaceIndex);
        // The stage advances only on success, so an add that failed, for example on a missing
        // render view, can be called again.
        mStage = STAGE_ADDED;
        return 0;
    }

    public final int destroy(final CLBaseRocket rocket) {
        CLog.i(TAG, "[CLBasePlatformView#destroy] " + mViewType + ":" + mViewId);
        // Destroy is allowed from CREATED or ADDED, so a view that was never added can still
        // release its resources through onDestroy.
        if (mStage < STAGE_CREATED || mStage == STAGE_DESTROYED) {
            CLog.e(TAG, "[CLBasePlatformView#add] failed. mStage cannot be " + mStage);
            return CLConstant.CL_RES_ILLEGAL_STAGE;
        }
        if (rocket == null) {
            CLog.e(TAG, "[CLBasePlatformView#destroy] failed. rocket cannot be null");
            return CLConstant.CL_RES_INVALID_PARAMS;
        }
        if (mView == null) {
            CLog.e(TAG, "[CLBasePlatformView#destroy] failed. mView cannot be null");
            return CLConstant.CL_RES_FAIL;
        }
        final AbsoluteLayout rocketView = rocket.getRocketView();
        if (rocketView == null) {
            CLog.e(TAG, "[CLBasePlatformView#destroy] failed. rocketView cannot be null");
            return CLConstant.CL_RES_ILLEGAL_CL_VIEW;
        }
        // A view that was never added is not expected in the layout and goes straight to cleanup.
        // An added view that is missing from the layout returns an error, and onDestroy is not
        // called and the stage does not change.
        if (rocketView.indexOfChild(mView) < 0) {
            if (mStage >= STAGE_ADDED) {
                CLog.e(TAG, "[CLBasePlatformView#destroy] failed. mView is not a rocketView child");
                return CLConstant.CL_RES_ILLEGAL_CL_VIEW;
            }
        } else {
            rocketView.removeView(mView);
        }
        // onDestroy runs after the view is removed from the layout and before the stage is closed.
        // A destroyed view then rejects any later setFrame, update or destroy call.
        onDestroy();
        mStage = STAGE_DESTROYED;
        return 0;
    }

    public int getViewId() {
        return mViewId;
    }


    /**
     * for setLayoutParams
     * @param left Left position, in pixels.
     * @param top Top position, in pixels.
     * @param width Width in pixels.
     * @param height Height in pixels.
     * @param extra 额外的参数{"padding_left":"-1","padding_top":"-1","padding_right":"-1","padding_bottom":"-1"}
     */
    public final int setFrame(int left, int top, int width, int height, JSONObject extra) {
        CLog.i(TAG, "[CLBasePlatformView#setFrame] " + mViewType + ":" + mViewId + " with x=" + left + ", y=" + top + ", w=" + width + ", h=" + height);
        // setFrame is accepted in both CREATED and ADDED, so bounds can be set before the view is
        // inserted.
        if (mStage < STAGE_CREATED || mStage == STAGE_DESTROYED) {
            CLog.e(TAG, "[CLBasePlatformView#add] failed. mStage cannot be " + mStage);
            return CLConstant.CL_RES_ILLEGAL_STAGE;
        }
        // A width or height of zero is accepted; only negative sizes are rejected.
        if (width < 0 || height < 0) {
            CLog.e(TAG, "[CLBasePlatformView#setFrame] failed. illegal width=" + width + ", height=" + height);
            return CLConstant.CL_RES_INVALID_PARAMS;
        }
        if (extra == null) {
            CLog.e(TAG, "[CLBasePlatformView#setFrame] failed. params cannot be null");
            return CLConstant.CL_RES_INVALID_PARAMS;
        }
        if (mView == null) {
            CLog.e(TAG, "[CLBasePlatformView#setFrame] failed. mView cannot be null");
            return CLConstant.CL_RES_FAIL;
        }
        // AbsoluteLayout.LayoutParams takes width and height first, then x and y, so left and top
        // are passed last.
        final AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(width, height, left, top);
        mView.setLayoutParams(layoutParams);
        // optInt returns 0 for a missing key, so an empty extra object clears all padding. For
        // example, {"padding_left":8} gives padding 8,0,0,0.
        mView.setPadding(extra.optInt("padding_left"),
            extra.optInt("padding_top"),
            extra.optInt("padding_right"),
            extra.optInt("padding_bottom"));
        return 0;
    }

    /**
     * 更新组件属性
     * @param params
     */
    public final void update(final JSONObject params) {
        // Because the method returns nothing, invalid calls here only log, and callers receive no
        // error code.
        if (mStage < STAGE_CREATED || mStage == STAGE_DESTROYED) {
            CLog.e(TAG, "[CLBasePlatformView#add] failed. mStage cannot be " + mStage);
            return;
        }
        if (params == null) {
            CLog.e(TAG, "[CLBasePlatformView#update] failed. params cannot be null");
            return;
        }
        // Properties are passed through unchanged, and interpreting them is left to onUpdate.
        onUpdate(params);
    }


}
