/*
 * Coordinates avatar picking. currentAppOrTop scans local photos, findApp turns a chosen file path
 * into a scaled bitmap, uploadAvatar sends it, and loadBitmap shows the image at the path the
 * server returns. Each step runs as its own task, and the uploader calls back into loadBitmap.
 */
package com.alipay.watch.personalcenter.presenter;

import com.alipay.watch.common.image.photo.BitmapInfo;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.account.view.PhotoView;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

public class AvatarPresenter extends MicroPresenter<PhotoView> {

    public AvatarPresenter(PhotoView photoView) {
        super(photoView);
    }

    @Override
    protected void onCreate(JSONObject params) {
        super.onCreate(params);
        this.view.onResume2();
    }

    @Override
    protected void onResume2() {
        super.onResume2();
    }

    public void currentAppOrTop() {
        TaskExecutor.execute(new LoadPhotosTask(this));
    }

    // called from UploadAvatarTask once the upload returned a path
    void loadBitmap(String path) {
        TaskExecutor.execute(new LoadAvatarTask(this, path));
    }

    public void findApp(String path) {
        // Decoding runs as a plain Runnable, which hands off to uploadAvatar only when a bitmap
        // was loaded.
        TaskExecutor.executeRunnable(new SetAvatarFromPathRunnable(this, path));
    }

    public void uploadAvatar(BitmapInfo bitmapInfo) {
        TaskExecutor.execute(new UploadAvatarTask(this, bitmapInfo));
    }
}
