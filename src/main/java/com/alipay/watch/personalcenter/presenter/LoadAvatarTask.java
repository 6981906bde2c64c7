/*
 * Fetches the avatar bitmap for a server path from ImageLoader's cache in the background.
 */
package com.alipay.watch.personalcenter.presenter;

import android.graphics.Bitmap;

import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.sdk.task.AbsTask;

class LoadAvatarTask extends AbsTask<Bitmap> {

    LoadAvatarTask(AvatarPresenter presenter, String path) {
        this.presenter = presenter;
        this.path = path;
    }

    /**
     * The returned bitmap is not used: success and failure alike pass the path to showPhotoHint
     * and call onPause2, which onFinished calls as well.
     */
    @Override
    protected void onSuccess(Bitmap bitmap) {
        this.presenter.view.showPhotoHint(this.path);
        this.presenter.view.onPause2();
    }

    @Override
    protected void onError(Throwable error, boolean cancelled) {
        this.presenter.view.showPhotoHint(this.path);
        this.presenter.view.onPause2();
    }

    @Override
    protected void onFinished() {
        this.presenter.view.onPause2();
    }

    @Override
    protected Bitmap doBackground() throws Throwable {
        return ImageLoader.getCachedBitmap(this.path);
    }

    final AvatarPresenter presenter;
    final String path;
}
