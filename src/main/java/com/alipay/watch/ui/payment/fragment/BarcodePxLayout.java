/*
 * A RelativeLayout that treats the sizes written for its children as pixels on a 320 × 360 grid
 * and turns them into device pixels. It uses one static scale factor, computed from the first
 * display size seen. Every constructor calls initScale, but only the first call does any work. In
 * each measure pass, each direct child is sized to the scaled grid minus twice its margins and
 * then positioned. ViewGroup children and all their descendants also have their sizes, margins,
 * padding and text size converted once. The layout's own params are always forced to the full
 * display size.
 */
package com.alipay.watch.ui.payment.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.watch.device.DeviceInfo;
import com.huawei.alipay.R;

public class BarcodePxLayout extends RelativeLayout {

    public BarcodePxLayout(Context context) {
        super(context);
        PxScaler.initScale(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
    }

    public BarcodePxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        PxScaler.initScale(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
    }

    public BarcodePxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        PxScaler.initScale(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
    }

    /**
     * Holds the process-wide factor and a lookup table of converted values. scaleValue depends on
     * initScale having run; before that, any value from 0 to 360 maps to 0.
     */
    private static class PxScaler {

        /**
         * This is 360, so the table holds the 361 entries for design values 0 through 360.
         */
        private static final int maxDesignPx = Math.max(320, 360);
        private static final int[] scaleTable = new int[maxDesignPx + 1];
        /**
         * The value -1 means the factor has not been computed yet. Once it is positive, initScale
         * returns at once, so the first display size seen wins.
         */
        private static float scaleFactor = -1.0f;

        /**
         * Negative input is mirrored, so -10 returns -scaleValue(10). Values up to 360 come from
         * the table. Larger values are computed here with the same rounding down to an even
         * number.
         */
        public static int scaleValue(int designPx) {
            if (designPx < 0)
                return -scaleValue(Math.abs(designPx));
            if (designPx <= PxScaler.maxDesignPx)
                return scaleTable[designPx];
            else {
                int devicePx = (int) (scaleFactor * designPx);
                return devicePx % 2 == 1 ? devicePx - 1 : devicePx;
            }
        }

        static void initScale(int widthPixels, int heightPixels) {
            if (scaleFactor > 0)
                return;
            // When DeviceInfo.getUndefinedValue() equals "CIRCLE" in any case, only the width is
            // used. A 320-pixel width gives 0.7128.
            if ("CIRCLE".equalsIgnoreCase(DeviceInfo.getUndefinedValue())) { // circle special handling
                scaleFactor = widthPixels * 0.7128f / 320;
            } else {
                float ratio = heightPixels * 1.0f / widthPixels;
                // 1.125 is the grid's own ratio, 360 / 320. Displays squatter than the grid are
                // fitted by height and taller ones by width, so the scaled grid fits inside both
                // dimensions. Example: 368 × 448 has a ratio of about 1.22, which gives 368 / 320
                // = 1.15. A 360 × 360 display gives 1.0.
                if (ratio < 1.125f) {
                    scaleFactor = heightPixels * 1.0f / 360;
                } else {
                    scaleFactor = widthPixels * 1.0f / 320;
                }
            }
            // Each entry is truncated and then forced even. With a factor of 1.15, a value of 3
            // becomes 3.45, then 3, then 2.
            for (int i = 0; i <= maxDesignPx; i++) {
                int devicePx = (int) (scaleFactor * i);
                if (devicePx % 2 == 1) {// 舍弃奇数
                    devicePx--;
                }
                scaleTable[i] = devicePx;
            }
        }
    }

    /**
     * Any non-null params are overwritten with the full display width and height, whatever the
     * caller set. Null is passed through unchanged.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (params != null) {
            params.width = getResources().getDisplayMetrics().widthPixels;
            params.height = getResources().getDisplayMetrics().heightPixels;
        }
        super.setLayoutParams(params);
    }

    /**
     * This runs on every measure pass. Each child's width and height are rebuilt every time, but
     * the resizeView tag keeps descendants from being converted more than once.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCnt = getChildCount();
        if (childCnt > 0) {
            int width = PxScaler.scaleValue(320);
            int height = PxScaler.scaleValue(360);
            for (int i = 0; i < childCnt; i++) {
                View view = getChildAt(i);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                // 重新设置view的width/height
                if (view instanceof ViewGroup) {
                    // Only ViewGroup children are walked and rescaled; plain views keep their
                    // sizes. After this the group's margins are already in device pixels.
                    resizeView(view);
                    layoutParams.width = width - layoutParams.leftMargin * 2 - layoutParams.rightMargin * 2;
                    layoutParams.height = height - layoutParams.bottomMargin * 2 - layoutParams.topMargin * 2;
                } else {
                    // Plain views keep their margins in grid units, so the margins are converted
                    // here and never written back. Example with a factor of 1.0: width 320, left
                    // and right margins of 10 give 320 - 20 - 20 = 280.
                    layoutParams.width = width - PxScaler.scaleValue(layoutParams.leftMargin) * 2 - PxScaler.scaleValue(layoutParams.rightMargin) * 2;
                    layoutParams.height = height - PxScaler.scaleValue(layoutParams.bottomMargin) * 2 - PxScaler.scaleValue(layoutParams.topMargin) * 2;
                }

                //for xiaoxun special handling
                if (isXiaoxunScreen()) {
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                } else {
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                }
            }
        }
        // The parent is measured after the child params change, so the new sizes take effect in
        // this same pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private boolean isXiaoxunScreen() {
        // This is true only for the brand "XIAOXUN", compared ignoring case, on a display of
        // exactly 368 × 448.
        return "XIAOXUN".equalsIgnoreCase(DeviceInfo.getBrand()) && getResources().getDisplayMetrics().widthPixels == 368 && getResources().getDisplayMetrics().heightPixels == 448;
    }

    /**
     * Converts a view and then recurses into its children. The auto_px_resized_tag marks a view
     * that is already converted, so repeat measure passes do not scale it again. Children are
     * still visited when the parent is tagged, so views added later get converted too.
     */
    private void resizeView(View vw) {
        if (vw.getTag(R.id.auto_px_resized_tag) == null) {
            ViewGroup.LayoutParams params = vw.getLayoutParams();
            int width = params.width;
            // Negative values such as MATCH_PARENT and WRAP_CONTENT are kept as they are.
            params.width = width >= 0 ? PxScaler.scaleValue(width) : width;
            int height = params.height;
            params.height = height >= 0 ? PxScaler.scaleValue(height) : height;
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) params;
                margin.leftMargin = PxScaler.scaleValue(margin.leftMargin);
                margin.topMargin = PxScaler.scaleValue(margin.topMargin);
                margin.rightMargin = PxScaler.scaleValue(margin.rightMargin);
                margin.bottomMargin = PxScaler.scaleValue(margin.bottomMargin);
            }

            int paddingLeft = PxScaler.scaleValue(vw.getPaddingLeft());
            int paddingTop = PxScaler.scaleValue(vw.getPaddingTop());
            int paddingRight = PxScaler.scaleValue(vw.getPaddingRight());
            int paddingBottom = PxScaler.scaleValue(vw.getPaddingBottom());
            int paddingStart = PxScaler.scaleValue(vw.getPaddingStart());
            int paddingEnd = PxScaler.scaleValue(vw.getPaddingEnd());
            // Relative padding is applied when either converted start or end padding is positive.
            // Otherwise absolute padding is used.
            if (paddingStart > 0 || paddingEnd > 0)
                vw.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
            else
                vw.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

            if (vw instanceof TextView) {
                TextView textVw = (TextView) vw;
                // getTextSize is in pixels. It is truncated, converted and set back as raw pixels.
                // With a factor of 1.0, 25.6 becomes 25 and then 24.
                textVw.setTextSize(TypedValue.COMPLEX_UNIT_PX, PxScaler.scaleValue((int) textVw.getTextSize()));
            }
            vw.setTag(R.id.auto_px_resized_tag, "AutoPx");
        }
        if (vw instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) vw;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                resizeView(child);
            }
        }
    }
}
