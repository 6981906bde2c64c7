/*
 * Rescales a view tree from the 320 by 360 design size to the real screen. It runs layout sizes,
 * margins, padding, minimum sizes and text size through AutoPxScale.scale. It also answers
 * screen-shape questions from DeviceInfo brand and shape values, display metrics and a global
 * setting. applyAutoPx tags each view it processes so later measure passes do not scale it twice.
 * It walks down plain ViewGroups but stops at AutoPxLayout and AutoPxView, which scale their own
 * children when they measure.
 */
package com.alipay.watch.common.ui.auto;

import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.resource.IdRes;

public class AutoPxHelper {
    /**
     * Scales one view, then recurses into its children with responsive off, so only direct
     * children of an AutoPxLayout get the full-screen treatment. The tag check guards only the
     * view's own scaling: recursion still runs for an already tagged group, and each child is
     * skipped by its own tag.
     */
    static void applyAutoPx(View view, boolean responsive) {

        if (!isResized(view)) {
            // The view must already have layout params, as they are read without a null check.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

            // apply auto px for layoutParams
            boolean isResponsive = false;
            if (responsive) {
                // A child counts as full screen when its width is MATCH_PARENT or the design width
                // 320 and its height is MATCH_PARENT or the design height 360; only RelativeLayout
                // params qualify, since rules are added below.
                boolean layoutMatchParent = layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT || layoutParams.width == 320;
                if (layoutMatchParent && (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT || layoutParams.height == 360) && layoutParams instanceof RelativeLayout.LayoutParams) {
                    isResponsive = true;
                    // The size is the design frame minus twice each margin, then scaled; margins
                    // of 10 on left and right give scale(320 - 20 - 20) = scale(280). The margins
                    // themselves stay unscaled on this path.
                    layoutParams.width = AutoPxScale.scale(320 - ((RelativeLayout.LayoutParams) layoutParams).leftMargin * 2 - ((RelativeLayout.LayoutParams) layoutParams).rightMargin * 2);
                    layoutParams.height = AutoPxScale.scale(360 - ((RelativeLayout.LayoutParams) layoutParams).bottomMargin * 2 - ((RelativeLayout.LayoutParams) layoutParams).topMargin * 2);
                    // On the special screen the block is centred horizontally and pinned to the
                    // parent bottom instead of centred both ways.
                    if (isXiaoXunSpecial()) {
                        // bottom aligned
                        ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
                        ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    } else {
                        ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_IN_PARENT);
                    }
                }
            }

            if (!isResponsive) {
                int scaledWidth = layoutParams.width;
                // Only non-negative sizes are scaled; negative constants such as MATCH_PARENT and
                // WRAP_CONTENT pass through unchanged.
                layoutParams.width = scaledWidth >= 0 ? AutoPxScale.scale(scaledWidth) : scaledWidth;
                int scaledHeight = layoutParams.height;
                layoutParams.height = scaledHeight >= 0 ? AutoPxScale.scale(scaledHeight) : scaledHeight;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = AutoPxScale.scale(((ViewGroup.MarginLayoutParams) layoutParams).leftMargin);
                    ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = AutoPxScale.scale(((ViewGroup.MarginLayoutParams) layoutParams).topMargin);
                    ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = AutoPxScale.scale(((ViewGroup.MarginLayoutParams) layoutParams).rightMargin);
                    ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = AutoPxScale.scale(((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin);
                }
            }

            // apply for padding
            int left = AutoPxScale.scale(view.getPaddingLeft());
            int top = AutoPxScale.scale(view.getPaddingTop());
            int right = AutoPxScale.scale(view.getPaddingRight());
            int bottom = AutoPxScale.scale(view.getPaddingBottom());
            int start = AutoPxScale.scale(view.getPaddingStart());
            int end = AutoPxScale.scale(view.getPaddingEnd());

            // Relative padding is written when the scaled start or end is positive, so start/end
            // padding is kept; otherwise the absolute left and right values are used.
            if (start > 0 || end > 0) {
                view.setPaddingRelative(start, top, end, bottom);
            } else {
                view.setPadding(left, top, right, bottom);
            }

            // apply for min width & height
            view.setMinimumWidth(AutoPxScale.scale(view.getMinimumWidth()));
            view.setMinimumHeight(AutoPxScale.scale(view.getMinimumHeight()));

            // font size
            if (view instanceof TextView) {
                // px
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoPxScale.scale((int) ((TextView) view).getTextSize()));
            }

            // This tag is what isResized and scaleIfResized read; without it every onMeasure would
            // scale the same values again.
            view.setTag(IdRes.auto_px_resized_tag, "AutoPx");
        }

        if (!(view instanceof AutoPxLayout) && !(view instanceof AutoPxView) && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyAutoPx(group.getChildAt(i), false);
            }
        }
    }


    /**
     * 检查是否圆屏
     *
     * @return true：圆屏
     */
    static boolean isCircleScreen() {
        // Round screens are recognised only by DeviceInfo.getUndefinedValue matching "CIRCLE",
        // ignoring case.
        return "CIRCLE".equalsIgnoreCase(DeviceInfo.getUndefinedValue());
    }

    /**
     * 检查是否特殊屏（小天才）
     *
     * @return true：特殊屏，false：普通屏
     */
    static boolean isSpecialScreen() {
        DisplayMetrics dm = WatchApplication.getApplication().getResources().getDisplayMetrics();
        // True only for the brand tested in isXiaoTianCaiScreen with a display of exactly 416 by
        // 468 pixels.
        return isXiaoTianCaiScreen(dm.widthPixels, dm.heightPixels);
    }

    /**
     * 判断是否是圆屏等特殊形状屏幕
     *
     * @return true为圆屏等特殊形状屏幕
     */
    static boolean isCircleOrSpecial() {
        return isXiaoXunSpecial() || "CIRCLE".equalsIgnoreCase(DeviceInfo.getUndefinedValue());
    }

    public static boolean isResized(View view) {
        // A null view counts as not resized.
        return view != null && view.getTag(IdRes.auto_px_resized_tag) != null;
    }

    /**
     * Scales a design value only for views applyAutoPx has tagged; for an untagged view the value
     * comes back as given, so 48 stays 48.
     */
    public static int scaleIfResized(View targetView, int value) {
        if (isResized(targetView)) {
            return AutoPxScale.scale(value);
        }
        return value;
    }

    /**
     * 检查是否特殊款小寻
     *
     * @return true：特殊款，false：普通款
     */
    static boolean isXiaoXunSpecial() {
        boolean isXx = "XIAOXUN".equalsIgnoreCase(DeviceInfo.getBrand());

        boolean isXx2Special = false;
        if (isXx) {
            try {
                // When the global setting can be read it decides alone: 1 means special, any other
                // value or a missing key (default 0) means normal.
                int value = Settings.Global.getInt(WatchApplication.getApplication().getContentResolver(), "com.xxun.is_special_screen", 0);
                isXx2Special = (value == 1);
            } catch (Throwable t) {
                // If reading the setting throws anything, the screen counts as special only at
                // exactly 368 by 448 pixels.
                isXx2Special = WatchApplication.getApplication().getResources().getDisplayMetrics().widthPixels == 368
                        && WatchApplication.getApplication().getResources().getDisplayMetrics().heightPixels == 448;
            }
        }
        return isXx2Special;
    }

    /**
     * The brand comparison is case-sensitive here, and width and height are raw pixels.
     */
    static boolean isXiaoTianCaiScreen(int w, int h) {
        //use width height of px
        return TextUtils.equals("XiaoTianCai", DeviceInfo.getBrand()) && h == 468 && w == 416;
    }
}
