/*
 * Concrete rocket view that supplies a CLRocket built from this view and the proxied callback. The
 * two-argument constructor defaults to surface rendering. The XML constructors inherit the base
 * class's unsupported-mode fallback.
 */
package com.alipay.iot.iotiny.cl;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.iot.iotiny.cl.base.render.CLRenderMode;

public class CLView extends CLRocketView<CLRocket> {

    private static final String TAG = "CLView";

    /**
     * 默认使用SurfaceView，用于兼容老版本的API
     */
    @Deprecated
    public CLView(Context context, ICLViewCallback iclViewCallback) {
        this(context, CLRenderMode.surface, iclViewCallback);
    }

    public CLView(Context context, CLRenderMode renderMode, ICLViewCallback iclViewCallback) {
        super(context, renderMode, iclViewCallback);
    }

    @Override
    protected CLRocket createRocket(Context context, ICLViewCallback iclViewCallback) {
        // The callback received here is the base class's launch-tracking proxy, not the caller's
        // original one.
        return new CLRocket(this, iclViewCallback);
    }

    /**
     * CLView不支持直接在XML里定义
     */
    public CLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * CLView不支持直接在XML里定义
     */
    public CLView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
