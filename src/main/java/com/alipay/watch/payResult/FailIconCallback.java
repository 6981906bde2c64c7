/*
 * Shows a loaded bitmap on the activity's iconView, or the failure drawable if loading fails. Both
 * updates go through runOnUiThread, which runs them at once on the UI thread or posts them there
 * from any other thread.
 */
package com.alipay.watch.payResult;

import android.graphics.Bitmap;

import com.alipay.watch.device.BitmapCache;
import com.huawei.alipay.R;

class FailIconCallback implements BitmapCache.ImageCallback {

    final UnifyPayResultActivity activity;

    FailIconCallback(final UnifyPayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(final Bitmap image) {
        activity.runOnUiThread(() -> activity.iconView.setImageBitmap(image));
    }

    @Override
    public void onError() {
        activity.runOnUiThread(() -> activity.iconView.setImageResource(R.drawable.icon_fail));
    }
}
