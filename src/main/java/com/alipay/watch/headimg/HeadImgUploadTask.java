/*
 * Does the head image upload work. doBackground loads the image scaled to 320 by 320, encodes it
 * as Base64 and sends it with the bitmap info through AccountRemoteManager. onSuccess then stores
 * the returned URL in PersonalCenterManager before calling the callback. Every branch of onSuccess
 * and onError ends in exactly one callback call.
 */
package com.alipay.watch.headimg;

import android.text.TextUtils;

import com.alipay.mobilesecurity.core.model.headimg.HeadImgUploadResponsePB;
import com.alipay.watch.common.image.photo.BitmapInfo;
import com.alipay.watch.common.image.photo.BitmapUtils;
import com.alipay.watch.account.PersonalCenterManager;
import com.alipay.watch.account.remote.AccountRemoteManager;
import com.alipay.watch.sdk.task.AbsTask;

class HeadImgUploadTask extends AbsTask<HeadImgUploadResponsePB> {

    final HeadImgManager manager;
    final String imagePath;
    final HeadImgManager.Callback2 callback;

    HeadImgUploadTask(HeadImgManager manager, String imagePath, HeadImgManager.Callback2 callback) {
        this.manager = manager;
        this.imagePath = imagePath;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(HeadImgUploadResponsePB response) {
        // Success needs both a response and a non-empty userHeadImgPath. Only then is the avatar
        // URL updated, so a failed upload leaves the previous avatar in place.
        if (response != null) {
            final String userHeadImgPath = response.userHeadImgPath;
            if (!TextUtils.isEmpty(userHeadImgPath)) {
                PersonalCenterManager.getInstance().setChildAvatarUrl(userHeadImgPath);
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
        } else {
            callback.onFailure();
        }
    }

    @Override
    protected void onError(Throwable t, boolean isUnknowError) {
        callback.onFailure();
    }

    @Override
    protected HeadImgUploadResponsePB doBackground() throws Throwable {
        // Each missing piece below throws instead of returning null, so no upload is attempted
        // without a bitmap and its Base64 text.
        BitmapInfo bitmapInfo = BitmapUtils.loadScaledHeadFromCache(this.imagePath, 320, 320);
        if (bitmapInfo == null) {
            throw new RuntimeException("bitmapInfo 获取失败");
        }
        if (bitmapInfo.getBitmap() == null) {
            throw new RuntimeException("bitmapInfo bitmap 获取失败");
        }
        String base64 = BitmapUtils.encodeBitmapToBase64(bitmapInfo.getBitmap());
        if (TextUtils.isEmpty(base64)) {
            throw new RuntimeException("获取本地图片base64失败");
        }
        return AccountRemoteManager.getInstance().uploadHeadImage(base64, bitmapInfo);
    }
}
