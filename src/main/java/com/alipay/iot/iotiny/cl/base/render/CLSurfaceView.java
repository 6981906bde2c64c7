/*
 * Lets a rocket engine draw into a SurfaceView by placing the view inside a CLRocketView and
 * forwarding the SurfaceHolder lifecycle to that view's rocket. attachToRenderer must run first,
 * on the main thread. It stores the rocket view, makes the surface transparent and on top,
 * registers this object as the holder callback and adds the view to fill its parent. Each surface
 * callback looks up the rocket when the event arrives and drops the event, with an error log, if
 * the rocket view or rocket is null. detachFromRenderer only unregisters the holder callback.
 */
package com.alipay.iot.iotiny.cl.base.render;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.iot.iotiny.cl.CLBaseRocket;
import com.alipay.iot.iotiny.cl.CLConstant;
import com.alipay.iot.iotiny.cl.CLRocketView;
import com.alipay.iot.iotiny.cl.CLog;
import com.alipay.iot.iotiny.cl.ICLRocket;
import com.alipay.iot.iotiny.cl.RocketEngineBase;

/**
 * Rocket 渲染 SurfaceView
 */
public class CLSurfaceView extends SurfaceView implements ICLRenderSurface, SurfaceHolder.Callback {
    private static final String TAG = "CLSurfaceView";

    private volatile CLRocketView<? extends CLBaseRocket> mRocketView = null;

    public CLSurfaceView(Context context) {
        super(context);
    }

    public CLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CLSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View asView() {
        return this;
    }

    /**
     * Returns 0 on success, CL_RES_FAIL off the main thread (throwing instead when the engine is
     * in debug mode) and CL_RES_ILLEGAL_PARAMS for a null holder. It returns CL_RES_ALREADY_DID if
     * this view already has a rocket view or is already a child of the given one.
     */
    @Override
    public int attachToRenderer(CLRocketView<? extends CLBaseRocket> viewHolder) {
        CLog.i(TAG, "[CLSurfaceView#attachToRenderer] enter");
        if (Looper.myLooper() != Looper.getMainLooper()) {
            CLog.e(TAG, "[CLSurfaceView#attachToRenderer] failed. attachToRenderer must be executed on the main thread. Current thread: " + Thread.currentThread().getName());
            if (RocketEngineBase.getInstance().isDebug()) {
                throw new RuntimeException("[CLSurfaceView#attachToRenderer] failed. attachToRenderer must be executed on the main thread. Current thread: " + Thread.currentThread().getName());
            }
            return CLConstant.CL_RES_FAIL;
        }
        if (viewHolder == null) {
            CLog.e(TAG, "[CLSurfaceView#attachToRenderer] failed. rocketView cannot be null");
            return CLConstant.CL_RES_ILLEGAL_PARAMS;
        }
        if (mRocketView != null || viewHolder.indexOfChild(this) >= 0) {
            CLog.e(TAG, "[CLSurfaceView#attachToRenderer] failed. already did");
            return CLConstant.CL_RES_ALREADY_DID;
        }
        mRocketView = viewHolder;
        // setZOrderOnTop puts the surface above the window, and the transparent pixel format lets
        // content behind it show through wherever the rocket draws nothing.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);// 使背景透明
        // The callback is registered before the view is added to its parent, so the surface
        // creation that follows attaching to the window reaches surfaceCreated.
        getHolder().addCallback(this);
        setFocusable(true);
        viewHolder.addView(this, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        return 0;
    }

    @Override
    public int detachFromRenderer() {
        CLog.i(TAG, "[CLSurfaceView#detachFromRenderer] enter");
        if (mRocketView == null) {
            CLog.e(TAG, "[CLSurfaceView#detachFromRenderer] failed. mRocketView cannot be null");
            return CLConstant.CL_RES_ILLEGAL_CL_VIEW;
        }
        // Only stops the surface callbacks: the view stays in its parent and mRocketView stays
        // set, so a later attachToRenderer on this instance returns CL_RES_ALREADY_DID.
        getHolder().removeCallback(this);
        return 0;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        CLog.i(TAG, "[CLSurfaceView#surfaceChanged] enter with format=" + format + ", width=" + width + ", height=" + height);
        if (mRocketView == null) {
            CLog.e(TAG, "[CLSurfaceView#surfaceChanged] failed. mRocketView cannot be null");
            return;
        }
        // The rocket is fetched per event rather than cached, so the event goes to whatever rocket
        // the view holds when the surface changes.
        ICLRocket rocket = mRocketView.getRocket();
        if (rocket == null) {
            CLog.e(TAG, "[CLSurfaceView#surfaceChanged] failed. rocket cannot be null");
            return;
        }
        rocket.onSurfaceChanged(holder.getSurface(), format, width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        CLog.i(TAG, "[CLSurfaceView#surfaceCreated] enter");
        if (mRocketView == null) {
            CLog.e(TAG, "[CLSurfaceView#surfaceCreated] failed. mRocketView cannot be null");
            return;
        }
        ICLRocket rocket = mRocketView.getRocket();
        if (rocket == null) {
            CLog.e(TAG, "[CLSurfaceView#surfaceCreated] failed. rocket cannot be null");
            return;
        }
        rocket.onSurfaceCreated(holder.getSurface());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CLog.i(TAG, "[CLSurfaceView#surfaceDestroyed] enter");
        if (mRocketView == null) {
            CLog.e(TAG, "[CLSurfaceView#surfaceDestroyed] failed. mRocketView cannot be null");
            return;
        }
        ICLRocket rocket = mRocketView.getRocket();
        if (rocket == null) {
            CLog.e(TAG, "[CLSurfaceView#surfaceDestroyed] failed. rocket cannot be null");
            return;
        }
        rocket.onSurfaceDestroyed(holder.getSurface());
    }
}
