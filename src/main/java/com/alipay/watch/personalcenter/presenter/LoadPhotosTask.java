/*
 * Gathers photos for the avatar picker by scanning the DCIM and Pictures folders under external
 * storage. It then hands the list to the view, or shows a not-found tip if the scan throws.
 */
package com.alipay.watch.personalcenter.presenter;

import android.os.Environment;

import com.alipay.watch.common.image.photo.PhotoInfo;
import com.alipay.watch.account.view.PhotoView;
import com.alipay.watch.util.PhotoScanner;
import com.alipay.watch.sdk.task.AbsTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class LoadPhotosTask extends AbsTask<List<PhotoInfo>> {

    LoadPhotosTask(AvatarPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * An empty list still arrives here, so the not-found tip appears only on error.
     */
    @Override
    protected void onSuccess(List<PhotoInfo> photos) {
        this.presenter.view.showPhotos(photos);
    }

    @Override
    protected void onError(Throwable error, boolean cancelled) {
        this.presenter.view.showPhotoTip("没找到照片");
    }

    @Override
    protected List<PhotoInfo> doBackground() throws Throwable {
        File storageDir = Environment.getExternalStorageDirectory();
        File dcimDir = new File(storageDir.getAbsolutePath() + "/" + Environment.DIRECTORY_DCIM);
        File picturesDir = new File(storageDir.getAbsolutePath() + "/" + Environment.DIRECTORY_PICTURES);
        // DCIM is listed before Pictures; both paths are built from the storage root whether or
        // not the folder exists.
        List<File> dirs = new ArrayList<>();
        dirs.add(dcimDir);
        dirs.add(picturesDir);
        return PhotoScanner.scanSortedPhotos(dirs);
    }

    final AvatarPresenter presenter;
}
