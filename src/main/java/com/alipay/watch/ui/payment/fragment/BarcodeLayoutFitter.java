/*
 * Resizes the barcode area to fit a square screen, and runs as a Runnable posted by its owner. It
 * pins the root layout's width to its current measured width. When the display is wider than that
 * width, it scales the barcode layout up evenly on both axes to fill the screen. Any Throwable is
 * caught and dropped, so a failed fit leaves the views as they were.
 */
package com.alipay.watch.ui.payment.fragment;

import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

class BarcodeLayoutFitter implements Runnable {
    final BarcodeFragment fragment;
    final RelativeLayout rootLayout;
    final BarcodePxLayout barcodeLayout;

    BarcodeLayoutFitter(BarcodeFragment barcodeFragment, RelativeLayout rootLayout, BarcodePxLayout barcodePxLayout) {
        this.fragment = barcodeFragment;
        this.rootLayout = rootLayout;
        this.barcodeLayout = barcodePxLayout;
    }

    @Override
    public void run() {
        try {
            final DisplayMetrics dm = fragment.getResources().getDisplayMetrics();
            // only square screens are adjusted
            if (dm.heightPixels != dm.widthPixels) {
                return;
            }
            // The root must already have been measured, or this width is 0 and the root is fixed
            // at zero width.
            int measuredWidth = rootLayout.getMeasuredWidth();
            ViewGroup.LayoutParams param = rootLayout.getLayoutParams();
            param.width = measuredWidth;
            rootLayout.setLayoutParams(param);
            // The layout is only ever enlarged. If the root already spans the screen, no scale is
            // set.
            if (dm.widthPixels <= measuredWidth) {
                return;
            }
            // Example: a 400-pixel display with a 320-pixel root gives a scale of 400 / 320 =
            // 1.25.
            float scale = dm.widthPixels * 1.0f / measuredWidth;

            barcodeLayout.setScaleX(scale);
            barcodeLayout.setScaleY(scale);
        } catch (Throwable e) {
        }
    }
}
