package com.alipay.watch.payResult;

import android.graphics.Bitmap;

import com.alipay.watch.device.BitmapCache;
import com.eg.android.AlipayGphone.x.R;

/**
 * Shows a loaded bitmap on the activity's iconView, or the unknown-result drawable if loading
 * fails. Both updates go through runOnUiThread, which runs them at once on the UI thread or posts
 * them there from any other thread.
 */
class UnknownIconCallback implements BitmapCache.ImageCallback {

    final UnifyPayResultActivity activity;

    UnknownIconCallback(final UnifyPayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(final Bitmap image) {
        activity.runOnUiThread(() -> activity.iconView.setImageBitmap(image));
    }

    @Override
    public void onError() {
        activity.runOnUiThread(() -> activity.iconView.setImageResource(R.drawable.common_unknown_icon));
    }
}
