/*
 * Reads a cached bitmap for the given path in the background. On success or failure alike, it then
 * shows the login hint for that path and calls the view's onPause2.
 */
package com.alipay.watch.personalcenter.presenter;

import android.graphics.Bitmap;

import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.sdk.task.AbsTask;

class LoadBitmapTask extends AbsTask<Bitmap> {
    final String path;
    final MagicPhotoPresenter presenter;

    LoadBitmapTask(MagicPhotoPresenter presenter, String path) {
        this.presenter = presenter;
        this.path = path;
    }

    @Override
    protected void onSuccess(Bitmap bitmap) {
        // Failure is handled the same way, so the view gets the path whether or not the bitmap
        // could be read.
        presenter.view.showLoginHint(this.path);
        presenter.view.onPause2();
    }

    @Override
    protected void onError(Throwable ex, boolean isOnCallback) {
        presenter.view.showLoginHint(this.path);
        presenter.view.onPause2();
    }

    @Override
    protected void onFinished() {
        presenter.view.onPause2();
    }

    @Override
    protected Bitmap doBackground() throws Throwable {
        return ImageLoader.getCachedBitmap(this.path);
    }
}
