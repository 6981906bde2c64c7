/*
 * Downloads an image from a URL and shows it in an ImageView. doBackground opens the HTTP
 * connection and decodes the stream, and keeps both on the activity. onFinished closes the stream
 * and disconnects. onSuccess stores the bitmap in the static avatarBitmap field before displaying
 * it. onError is empty, so a failed load leaves the view as it was.
 */
package com.alipay.watch.ui.payment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.alipay.watch.sdk.task.AbsTask;

import java.net.HttpURLConnection;
import java.net.URL;

class QrCodeLoadTask extends AbsTask<Bitmap> {
    final ProxyScanPayActivity activity;
    final ImageView imageView;
    final String url;

    QrCodeLoadTask(ProxyScanPayActivity proxyScanPayActivity, String qrUrl, ImageView imageView) {
        this.activity = proxyScanPayActivity;
        this.url = qrUrl;
        this.imageView = imageView;
    }

    @Override
    protected void onSuccess(Bitmap result) {
        ProxyScanPayActivity.avatarBitmap = result;
        // decodeStream returns null for data it cannot decode. The static field is still
        // overwritten with null, but the view keeps its previous image.
        if (ProxyScanPayActivity.avatarBitmap != null) {
            this.imageView.setImageBitmap(ProxyScanPayActivity.avatarBitmap);
        }
    }

    @Override
    protected void onFinished() {
        // A failure while closing is ignored so that disconnect still runs.
        if (this.activity.inputStream != null) {
            try {
                this.activity.inputStream.close();
            } catch (Throwable ignored) {
            }
        }
        if (this.activity.connection != null) {
            this.activity.connection.disconnect();
        }
    }

    @Override
    protected void onError(Throwable throwable, boolean isCallbackError) {
    }

    @Override
    protected Bitmap doBackground() throws Throwable {
        URL avatarUrl = new URL(this.url);
        this.activity.connection = (HttpURLConnection) avatarUrl.openConnection();
        // The connection and stream are stored on the activity, not in locals, so onFinished can
        // release them.
        this.activity.inputStream = this.activity.connection.getInputStream();
        return BitmapFactory.decodeStream(this.activity.inputStream);
    }
}
