/*
 * Starts a head image upload and reports the result through a callback. An empty path fails at
 * once; otherwise a HeadImgUploadTask is handed to TaskExecutor and reports back through the same
 * callback.
 */
package com.alipay.watch.headimg;

import android.text.TextUtils;

import com.alipay.watch.sdk.task.TaskExecutor;

public class HeadImgManager {

    private static HeadImgManager instance;

    public static HeadImgManager getInstance() {
        if (instance == null) {
            synchronized (HeadImgManager.class) {
                if (instance == null) {
                    instance = new HeadImgManager();
                }
            }
        }
        return instance;
    }


    public interface Callback2 {
        void onFailure();

        void onSuccess();
    }

    public void uploadHeadImage(String imagePath, final Callback2 callback) {
        // The callback must be non-null; in this case onFailure runs on the caller's thread before
        // the method returns.
        if (TextUtils.isEmpty(imagePath)) {
            callback.onFailure();
            return;
        }
        TaskExecutor.execute(new HeadImgUploadTask(this, imagePath, callback));
    }


}
