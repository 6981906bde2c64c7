/*
 * Uploads the avatar for MagicPhotoPresenter. In the background it loads the image at
 * presenter.imagePath from cache, scaled to 320 by 320, Base64-encodes it and sends it through
 * AccountRemoteManager. A response carrying a head image path is stored as the child's avatar URL
 * and passed to loadPreview. An empty response or a failure shows the avatar error hint.
 */
package com.alipay.watch.personalcenter.presenter;

import android.text.TextUtils;

import com.alipay.mobilesecurity.core.model.headimg.HeadImgUploadResponsePB;
import com.alipay.watch.common.image.photo.BitmapInfo;
import com.alipay.watch.common.image.photo.BitmapUtils;
import com.alipay.watch.account.PersonalCenterManager;
import com.alipay.watch.account.remote.AccountRemoteManager;
import com.alipay.watch.sdk.task.AbsTask;

class UploadHeadImgTask extends AbsTask<HeadImgUploadResponsePB> {
    final MagicPhotoPresenter presenter;

    UploadHeadImgTask(MagicPhotoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(HeadImgUploadResponsePB responsePB) {
        String headImgPath = null;
        if (responsePB != null) {
            headImgPath = responsePB.userHeadImgPath;
        }
        // A null response and one with an empty path are both treated as failure.
        if (TextUtils.isEmpty(headImgPath)) {
            presenter.view.showLoginError(MagicPhotoPresenter.AVATAR_ERROR_HINT);
            return;
        }
        PersonalCenterManager.getInstance().setChildAvatarUrl(headImgPath);
        presenter.loadPreview(headImgPath);
    }

    @Override
    protected void onError(Throwable ex, boolean isOnCallback) {
        presenter.view.onPause2();
        presenter.view.showLoginError(MagicPhotoPresenter.AVATAR_ERROR_HINT);
    }

    @Override
    protected HeadImgUploadResponsePB doBackground() throws Throwable {
        BitmapInfo bitmapInfo = BitmapUtils.loadScaledHeadFromCache(presenter.imagePath, 320, 320);
        if (bitmapInfo == null) {
            // Each failed step shows the hint and then throws to abort, so no upload is attempted.
            presenter.view.showLoginError(MagicPhotoPresenter.AVATAR_ERROR_HINT);
            throw new RuntimeException("bitmapInfo 获取失败");
        } else if (bitmapInfo.getBitmap() == null) {
            presenter.view.showLoginError(MagicPhotoPresenter.AVATAR_ERROR_HINT);
            throw new RuntimeException("bitmapInfo bitmap 获取失败");
        } else {
            String base64 = BitmapUtils.encodeBitmapToBase64(bitmapInfo.getBitmap());
            // An empty Base64 string is treated like a failed load rather than being sent.
            if (!TextUtils.isEmpty(base64)) {
                return AccountRemoteManager.getInstance().uploadHeadImage(base64, bitmapInfo);
            }
            presenter.view.showLoginError(MagicPhotoPresenter.AVATAR_ERROR_HINT);
            throw new RuntimeException("获取本地图片base64失败");
        }
    }
}
