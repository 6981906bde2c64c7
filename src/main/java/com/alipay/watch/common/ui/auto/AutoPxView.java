/*
 * RelativeLayout that, like AutoPxLayout, initialises AutoPxScale from the display in every
 * constructor and scales its direct children before each measure, but without responsive
 * full-screen sizing. Its padding helpers keep content inside the visible area. On the special
 * screen they add 48 design px at the top; on other round or special screens they add half the
 * spare height.
 */
package com.alipay.watch.common.ui.auto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class AutoPxView extends RelativeLayout {

    public AutoPxView(Context context) {
        super(context);
        AutoPxScale.init(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
    }

    public AutoPxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AutoPxScale.init(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);

    }

    public AutoPxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AutoPxScale.init(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int childCounts = getChildCount();
        if (childCounts > 0) {
            for (int i = 0; i < childCounts; i++) {
                View child = getChildAt(i);
                // Children are scaled in non-responsive mode, so full-screen children keep their
                // own sizes and margins, scaled as plain values.
                AutoPxHelper.applyAutoPx(child, false);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 圆形屏等特殊屏幕apply top padding
     */
    public void applyTopPadding() {
        if (AutoPxHelper.isXiaoXunSpecial()) {
            // 48 is scaled only once a parent's applyAutoPx pass has tagged this view; until then
            // it is applied as raw pixels.
            setPadding(getPaddingLeft(), AutoPxHelper.scaleIfResized(this, 48), getPaddingRight(), getPaddingBottom());
        } else if (AutoPxHelper.isCircleOrSpecial()) {
            // Half the height the scaled 360 design leaves unused, for example (400 - 320) / 2 =
            // 40.
            int height = (getResources().getDisplayMetrics().heightPixels - AutoPxScale.scale(360))/2;
            setPadding(getPaddingLeft(), height, getPaddingRight(), getPaddingBottom());
        }
    }

    /**
     * 圆形屏及特殊屏幕apply top padding
     */
    public void applyScreenPadding() {
        if (AutoPxHelper.isXiaoXunSpecial()) {
            setPadding(getPaddingLeft(), AutoPxHelper.scaleIfResized(this, 48), getPaddingRight(), getPaddingBottom());
        } else if (AutoPxHelper.isCircleOrSpecial() || AutoPxHelper.isSpecialScreen()) {
            int height = (getResources().getDisplayMetrics().heightPixels - AutoPxScale.scale(360))/2;
            setPadding(getPaddingLeft(), height, getPaddingRight(), getPaddingBottom());
        }
    }


    /**
     * 为圆形屏的底部留出填充空间
     */
    public void applyCirclePadding() {
        if (AutoPxHelper.isCircleScreen()) {
            int height = (getResources().getDisplayMetrics().heightPixels - AutoPxScale.scale(360))/2;
            // Only the bottom padding changes; the other three sides are kept.
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), height);
        }
    }
}
