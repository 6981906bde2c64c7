/*
 * Turns a picked file path into a head image, passing 320 by 320 as the target size, and forwards
 * it to uploadAvatar.
 */
package com.alipay.watch.personalcenter.presenter;

import android.text.TextUtils;

import com.alipay.watch.common.image.photo.BitmapInfo;
import com.alipay.watch.common.image.photo.BitmapUtils;

class SetAvatarFromPathRunnable implements Runnable {

    SetAvatarFromPathRunnable(AvatarPresenter presenter, String path) {
        this.presenter = presenter;
        this.path = path;
    }

    @Override
    public void run() {
        // An empty path, a null BitmapInfo and a null bitmap all end in the same failure message
        // without uploading.
        if (TextUtils.isEmpty(this.path)) {
            this.presenter.view.showPhotoError("头像设置失败");
        } else {
            BitmapInfo bitmapInfo = BitmapUtils.loadScaledHeadFromFile(this.path, 320, 320);
            if (bitmapInfo == null) {
                this.presenter.view.showPhotoError("头像设置失败");
            } else if (bitmapInfo.getBitmap() == null) {
                this.presenter.view.showPhotoError("头像设置失败");
            } else {
                this.presenter.uploadAvatar(bitmapInfo);
            }
        }
    }

    final AvatarPresenter presenter;
    final String path;
}
