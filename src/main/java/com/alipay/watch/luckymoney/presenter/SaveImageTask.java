/*
 * Writes a cached bitmap as a full-quality JPEG into DCIM/Camera on external storage in the
 * background, then reports success or failure to SaveImagePresenter's view. The file is named
 * after the current time in milliseconds, and a file left half-written by a failed compress is
 * deleted.
 */
package com.alipay.watch.luckymoney.presenter;

import android.graphics.Bitmap;
import android.os.Environment;

import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.AbsTask;

import java.io.File;
import java.io.FileOutputStream;

class SaveImageTask extends AbsTask<String> {
    final SaveImagePresenter presenter;
    final String imagePath;

    SaveImageTask(SaveImagePresenter presenter, String imagePath) {
        this.presenter = presenter;
        this.imagePath = imagePath;
    }

    @Override
    protected String doBackground() throws Throwable {
        Bitmap bitmap = ImageLoader.getCachedBitmap(imagePath);
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        String filename = System.currentTimeMillis() + ".jpg";
        File file = new File(dir, filename);
        FileOutputStream out = new FileOutputStream(file);
        try {
            // On failure the partial file is deleted and the error is rethrown, so the task
            // reaches onError. The finally block closes the stream in either case.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Throwable t) {
            file.delete();
            throw t;
        } finally {
            out.close();
        }
        // Returns the directory path rather than the file path, and onSuccess only logs that
        // value.
        return dir.getAbsolutePath();
    }

    @Override
    protected void onSuccess(String result) {
        WatchLogger.infoForModule("保存成功", result);
        presenter.view.onSaveSucceeded();
    }

    @Override
    protected void onError(Throwable e, boolean isInterrupted) {
        WatchLogger.error("保存失败");
        presenter.view.onSaveFailed();
    }
}
