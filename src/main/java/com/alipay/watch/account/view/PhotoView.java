/*
 * View for AvatarPresenter that receives either a list of PhotoInfo items to show or an error,
 * hint or tip string.
 */
package com.alipay.watch.account.view;

import com.alipay.watch.common.image.photo.PhotoInfo;
import com.alipay.watch.exposure.MicroView;
import com.alipay.watch.personalcenter.presenter.AvatarPresenter;

import java.util.List;

public interface PhotoView extends MicroView<AvatarPresenter> {

    void showPhotos(List<PhotoInfo> picList);

    void showPhotoError(String err);

    void showPhotoHint(String hint);

    void showPhotoTip(String qrTip);
}
