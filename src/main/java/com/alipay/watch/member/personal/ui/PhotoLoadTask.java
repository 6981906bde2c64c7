/*
 * Background task that decodes a chosen photo with a 320 by 320 target and shows it in
 * SelectPhotoActivity's preview image. It reaches that activity through the click listener that
 * created it.
 */
package com.alipay.watch.member.personal.ui;

import android.graphics.Bitmap;

import com.alipay.watch.common.image.photo.BitmapUtils;
import com.alipay.watch.common.image.photo.PhotoInfo;
import com.alipay.watch.personalcenter.R;
import com.alipay.watch.sdk.task.AbsTask;

class PhotoLoadTask extends AbsTask<Bitmap> {
    final PhotoInfo photoInfo;
    final PhotoItemClickListener parent;

    PhotoLoadTask(PhotoItemClickListener outerClass, PhotoInfo photoInfo) {
        parent = outerClass;
        this.photoInfo = photoInfo;
    }

    @Override
    protected void onSuccess(Bitmap bitmap) {
        // outputPath is set before the null check, so the chosen path is recorded even when
        // decoding produced no bitmap.
        parent.outerActivity.outputPath = photoInfo.getPhotoPath();
        if (bitmap != null) {
            parent.outerActivity.previewImage.setImageBitmap(bitmap);
            return;
        }
        parent.outerActivity.previewImage.setImageResource(R.drawable.default_head_icon);
    }

    @Override
    protected void onError(Throwable throwable, boolean isCallbackError) {
        parent.outerActivity.previewImage.setImageResource(R.drawable.default_head_icon);
    }

    @Override
    protected Bitmap doBackground() throws Throwable {
        try {
            return BitmapUtils.decodeSampledBitmap(photoInfo.getPhotoPath(), 320, 320);

        }
        catch (Exception ex) {
            // Exceptions become a null result, which onSuccess shows as the default head icon, the
            // same image onError shows.
            ex.printStackTrace();
            return null;
        }
    }
}
