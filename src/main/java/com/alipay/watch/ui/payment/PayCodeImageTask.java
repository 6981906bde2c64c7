/*
 * Downloads an image from the URL in doBackground and shows it in the ImageView in onSuccess. The
 * connection and stream are stored on ScanPayActivity so onFinished can close them. The decoded
 * bitmap is also kept in the static ScanPayActivity.avatarBitmap. onError does nothing, so on
 * failure the view is left unchanged.
 */
package com.alipay.watch.ui.payment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.alipay.watch.sdk.task.AbsTask;

import java.net.HttpURLConnection;
import java.net.URL;

class PayCodeImageTask extends AbsTask<Bitmap> {
    final ScanPayActivity activity;
    final String url;
    final ImageView imageView;

    PayCodeImageTask(ScanPayActivity activity, String url, ImageView imageView) {
        super();
        this.activity = activity;
        this.url = url;
        this.imageView = imageView;
    }

    protected void onSuccess(Bitmap bitmap) {
    	// The static field is overwritten even with null, so a failed decode clears any bitmap
    	// kept earlier while the view keeps its old image.
    	ScanPayActivity.avatarBitmap = bitmap;
        if(ScanPayActivity.avatarBitmap!=null){
            imageView.setImageBitmap(ScanPayActivity.avatarBitmap);
        }
    }

    protected void onFinished() {
        if (this.activity.inputStream != null) {
            // A failure while closing the stream is swallowed, so the disconnect below still runs.
            try {
				this.activity.inputStream.close();
			} catch (Throwable e) {
			}
        }
        if (this.activity.connection != null) {
            this.activity.connection.disconnect();
        }
    }

    protected Bitmap doBackground() throws Throwable {
        URL localURL = new URL(this.url);
        this.activity.connection = ((HttpURLConnection)localURL.openConnection());
        this.activity.inputStream = this.activity.connection.getInputStream();
        return BitmapFactory.decodeStream(this.activity.inputStream);
    }

    protected void onError(Throwable e, boolean isCallbackError) {
    }
}
