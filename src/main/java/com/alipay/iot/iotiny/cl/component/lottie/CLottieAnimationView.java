/*
 * Wraps the Lottie animation view so that any Throwable raised while drawing is logged instead of
 * escaping the draw pass.
 */
package com.alipay.iot.iotiny.cl.component.lottie;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.iot.iotiny.cl.CLog;
import com.alipay.iot.iotiny.cl.RocketEngineBase;

public class CLottieAnimationView extends LottieAnimationView {
    private static final String TAG = "CLottieAnimationView";

    public CLottieAnimationView(Context context) {
        super(context);
    }

    public CLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Throwable e) {
            CLog.e(TAG, "[CLottieAnimationView#onDraw] failed. " +
                    "catch exception=" + e);
            // In debug mode of the engine the same error is rethrown, so drawing failures stay
            // visible during development but are swallowed in release.
            if (RocketEngineBase.getInstance().isDebug()) {
                throw e;
            }
        }
    }
}
