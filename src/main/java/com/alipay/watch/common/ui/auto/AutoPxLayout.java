/*
 * Full-screen RelativeLayout root that sets up AutoPxScale from the display size when built.
 * Before every measure it scales its direct children in responsive mode through
 * AutoPxHelper.applyAutoPx. It also forces any layout params it receives to the screen size.
 */
package com.alipay.watch.common.ui.auto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class AutoPxLayout extends RelativeLayout {

    public AutoPxLayout(Context context) {
        super(context);
        // Each constructor initialises the shared scale; init returns early when the size is
        // unchanged and a ratio exists, so repeated layouts cost little.
        AutoPxScale.init(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
    }

    public AutoPxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        AutoPxScale.init(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);

    }

    public AutoPxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AutoPxScale.init(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int childCounts = getChildCount();
        if (childCounts > 0) {
            for (int i = 0; i < childCounts; i++) {
                View child = getChildAt(i);
                // Runs before super.onMeasure so children are measured with scaled values;
                // children already tagged are not scaled again.
                AutoPxHelper.applyAutoPx(child, true);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The passed params object is changed in place: width always becomes the screen width, and
        // height becomes the screen height unless it is WRAP_CONTENT.
        if (params != null) {
            params.width = getResources().getDisplayMetrics().widthPixels;
            if (params.height != LayoutParams.WRAP_CONTENT) {
                params.height = getResources().getDisplayMetrics().heightPixels;
            }
        }
        super.setLayoutParams(params);
    }
}
