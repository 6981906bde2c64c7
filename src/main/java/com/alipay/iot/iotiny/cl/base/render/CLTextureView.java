/*
 * Lets a rocket engine draw into a TextureView inside a CLRocketView by wrapping the view's
 * SurfaceTexture in a Surface that this class owns and hands to the rocket. attachToRenderer, on
 * the main thread only, installs the listener and adds the view. When a texture becomes available
 * it is wrapped in a new Surface, which the rocket receives as created and then changed, and later
 * size changes go to the rocket as further changes. Texture destruction and detachFromRenderer
 * both go through disconnectSurfaceFromRenderer, which reports the surface destroyed, releases it
 * and clears mRenderSurface.
 */
package com.alipay.iot.iotiny.cl.base.render;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.iot.iotiny.cl.CLBaseRocket;
import com.alipay.iot.iotiny.cl.CLConstant;
import com.alipay.iot.iotiny.cl.CLRocketView;
import com.alipay.iot.iotiny.cl.CLog;
import com.alipay.iot.iotiny.cl.ICLRocket;
import com.alipay.iot.iotiny.cl.RocketEngineBase;

/**
 * Rocket 渲染 TextureView
 */
public class CLTextureView extends TextureView implements ICLRenderSurface {
    private static final String TAG = "CLTextureView";

    /**
     * Set by attachToRenderer and never cleared in this class; the listener reads it to find the
     * rocket for each event.
     */
    private volatile CLRocketView<? extends CLBaseRocket> mRocketView = null;

    /**
     * Only decides whether a destroy that finds no surface is logged as an error or as a warning.
     */
    private volatile boolean isAttachedToRocketRenderer = false;

    /**
     * The Surface built on the current SurfaceTexture; non-null only from
     * onSurfaceTextureAvailable until the next disconnectSurfaceFromRenderer, and released by this
     * class.
     */
    private volatile Surface mRenderSurface = null;

    public CLTextureView(Context context) {
        super(context);
    }

    public CLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CLTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View asView() {
        return this;
    }

    /**
     * Runs on the main thread only and needs a non-null holder, with one attachment per instance.
     * Returns 0 on success or CL_RES_FAIL, CL_RES_ILLEGAL_PARAMS or CL_RES_ALREADY_DID; off the
     * main thread it throws instead when the engine is in debug mode.
     */
    @Override
    public int attachToRenderer(final CLRocketView<? extends CLBaseRocket> viewHolder) {
        CLog.i(TAG, "[CLTextureView#attachToRenderer] enter");
        if (Looper.myLooper() != Looper.getMainLooper()) {
            CLog.e(TAG, "[CLTextureView#attachToRenderer] failed. attachToRenderer must be executed on the main thread. Current thread: " + Thread.currentThread().getName());
            if (RocketEngineBase.getInstance().isDebug()) {
                throw new RuntimeException("[CLTextureView#attachToRenderer] failed. attachToRenderer must be executed on the main thread. Current thread: " + Thread.currentThread().getName());
            }
            return CLConstant.CL_RES_FAIL;
        }
        if (viewHolder == null) {
            CLog.e(TAG, "[CLTextureView#attachToRenderer] failed. rocketView cannot be null");
            return CLConstant.CL_RES_ILLEGAL_PARAMS;
        }
        if (mRocketView != null || viewHolder.indexOfChild(this) >= 0) {
            CLog.e(TAG, "[CLTextureView#attachToRenderer] failed. already did");
            return CLConstant.CL_RES_ALREADY_DID;
        }
        isAttachedToRocketRenderer = true;
        mRocketView = viewHolder;
        // setOpaque(false) lets content behind the view show through undrawn areas; the listener
        // is installed before addView so the first onSurfaceTextureAvailable is not missed.
        setOpaque(false);// 使背景透明
        setSurfaceTextureListener(mSurfaceTextureListener);
        setFocusable(true);
        viewHolder.addView(this, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        return 0;
    }

    @Override
    public int detachFromRenderer() {
        CLog.i(TAG, "[CLTextureView#detachFromRenderer] enter");
        if (mRocketView == null) {
            CLog.e(TAG, "[CLTextureView#detachFromRenderer] failed. mRocketView cannot be null");
            return CLConstant.CL_RES_ILLEGAL_CL_VIEW;
        }
        // Clearing the flag first means a later texture destroy with no surface logs only a
        // warning. mRocketView stays set, so re-attaching this instance returns
        // CL_RES_ALREADY_DID. The listener stays installed, so a texture that becomes available
        // again still creates a Surface and notifies the rocket.
        isAttachedToRocketRenderer = false;
        disconnectSurfaceFromRenderer();
        return 0;
    }

    /**
     * Synchronized so a detach and a listener callback cannot both notify and release the same
     * Surface. It does nothing when no surface exists, so repeated calls are harmless. The Surface
     * is released and cleared even when no rocket can be told, so it never outlives the
     * disconnect.
     */
    private synchronized void disconnectSurfaceFromRenderer() {
        if (mRenderSurface == null) {
            return;
        }
        if (mRocketView != null) {
            ICLRocket rocket = mRocketView.getRocket();
            if (rocket != null) {
                rocket.onSurfaceDestroyed(mRenderSurface);
            } else {
                CLog.e(TAG, "[CLTextureView#disconnectSurfaceFromRenderer] failed. rocket cannot be null");
            }
        } else {
            CLog.e(TAG, "[CLTextureView#disconnectSurfaceFromRenderer] failed. mRocketView cannot be null");
        }
        mRenderSurface.release();
        mRenderSurface = null;
    }

    private final TextureView.SurfaceTextureListener mSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            CLog.i(TAG, "[CLTextureView#onSurfaceTextureAvailable] enter with width=" + width + ", height=" + height);
            if (surface == null) {
                CLog.e(TAG, "[CLTextureView#onSurfaceTextureAvailable] failed. surface cannot be null");
                return;
            }
            // A surface left from an earlier texture is torn down first, so the rocket sees
            // destroyed for the old Surface before created for the new one.
            if (mRenderSurface != null) {
                CLog.e(TAG, "[CLTextureView#onSurfaceTextureAvailable] failed. mRenderSurface should be null");
                disconnectSurfaceFromRenderer();
            }
            mRenderSurface = new Surface(surface);
            if (mRocketView != null) {
                ICLRocket rocket = mRocketView.getRocket();
                if (rocket != null) {
                    rocket.onSurfaceCreated(mRenderSurface);
                    // The listener supplies no pixel format, so UNKNOWN is passed. Created is
                    // always followed by changed so the rocket learns the initial size, for
                    // example width=1080 and height=720, without waiting for a resize.
                    rocket.onSurfaceChanged(mRenderSurface, PixelFormat.UNKNOWN, width, height);
                } else {
                    CLog.e(TAG, "[CLTextureView#onSurfaceTextureAvailable] failed. rocket cannot be null");
                }
            } else {
                CLog.e(TAG, "[CLTextureView#onSurfaceTextureAvailable] failed. mRocketView cannot be null");
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            CLog.i(TAG, "[CLTextureView#onSurfaceTextureSizeChanged] enter with width=" + width + ", height=" + height);
            // Size changes that arrive before a surface exists are dropped, since there is no
            // Surface to hand the rocket.
            if (mRenderSurface == null) {
                CLog.e(TAG, "[CLTextureView#onSurfaceTextureSizeChanged] failed. mRenderSurface cannot be null");
                return;
            }
            if (mRocketView != null) {
                ICLRocket rocket = mRocketView.getRocket();
                if (rocket != null) {
                    rocket.onSurfaceChanged(mRenderSurface, PixelFormat.UNKNOWN, width, height);
                } else {
                    CLog.e(TAG, "[CLTextureView#onSurfaceTextureSizeChanged] failed. rocket cannot be null");
                }
            } else {
                CLog.e(TAG, "[CLTextureView#onSurfaceTextureSizeChanged] failed. mRocketView cannot be null");
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            CLog.i(TAG, "[CLTextureView#onSurfaceTextureDestroyed] enter");
            if (mRenderSurface == null) {
                // A missing surface while attached is logged as an error because an available
                // texture should have created one; after detach it is expected, since detach
                // already disconnected.
                if (isAttachedToRocketRenderer) {
                    CLog.e(TAG, "[CLTextureView#onSurfaceTextureDestroyed] failed. mRenderSurface cannot be null");
                } else {
                    CLog.w(TAG, "[CLTextureView#onSurfaceTextureDestroyed] waring. mRenderSurface was null");
                }
                return true;
            }
            // Returning true tells TextureView to release the SurfaceTexture itself and that
            // nothing more will be drawn into it; the Surface built on it is released first here.
            disconnectSurfaceFromRenderer();
            return true;
        }

        // Frame updates are not forwarded to the rocket.
        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };
}
