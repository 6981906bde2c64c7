/*
 * Uploads the chosen avatar: the bitmap is Base64-encoded and sent with its BitmapInfo in the
 * background. A reply with a non-empty image path triggers loadBitmap for display and stores the
 * path as the child avatar URL. Any other reply, or an error, shows the failure message.
 */
package com.alipay.watch.personalcenter.presenter;

import android.text.TextUtils;

import com.alipay.mobilesecurity.core.model.headimg.HeadImgUploadResponsePB;
import com.alipay.watch.common.image.photo.BitmapInfo;
import com.alipay.watch.common.image.photo.BitmapUtils;
import com.alipay.watch.account.PersonalCenterManager;
import com.alipay.watch.account.remote.AccountRemoteManager;
import com.alipay.watch.sdk.task.AbsTask;

class UploadAvatarTask extends AbsTask<HeadImgUploadResponsePB> {

    UploadAvatarTask(AvatarPresenter presenter, BitmapInfo bitmapInfo) {
        this.presenter = presenter;
        this.bitmapInfo = bitmapInfo;
    }

    @Override
    protected void onSuccess(HeadImgUploadResponsePB response) {
        // A null response and an empty userHeadImgPath both count as failure; loadBitmap is queued
        // before the URL is stored.
        if (response != null) {
            String headImgPath = response.userHeadImgPath;
            if (!TextUtils.isEmpty(headImgPath)) {
                this.presenter.loadBitmap(headImgPath);
                PersonalCenterManager.getInstance().setChildAvatarUrl(headImgPath);
            } else {
                this.presenter.view.showPhotoError("头像设置失败");
            }
        } else {
            this.presenter.view.showPhotoError("头像设置失败");
        }
    }

    @Override
    protected void onError(Throwable error, boolean cancelled) {
        // Unlike onSuccess, this path also calls onPause2 before showing the failure.
        error.printStackTrace();
        this.presenter.view.onPause2();
        this.presenter.view.showPhotoError("头像设置失败");
    }

    @Override
    protected HeadImgUploadResponsePB doBackground() throws Throwable {
        String base64 = BitmapUtils.encodeBitmapToBase64(this.bitmapInfo.getBitmap());
        // An empty encoding stops the task before any upload: the failure message is shown here,
        // and the thrown exception ends doBackground.
        if (TextUtils.isEmpty(base64)) {
            this.presenter.view.showPhotoError("头像设置失败");
            throw new RuntimeException("获取本地图片base64失败");
        } else {
            return AccountRemoteManager.getInstance().uploadHeadImage(base64, this.bitmapInfo);
        }
    }

    final AvatarPresenter presenter;
    final BitmapInfo bitmapInfo;
}
