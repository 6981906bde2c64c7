/*
 * Passes a SkinDownloadObserver's outcome back to the skin countdown. A failure and a successful
 * rename both decrement SkinCenterManager.pendingCount, call onLoaded when it reaches zero or
 * below, and unregister the observer. Plain success does nothing and leaves the counting to the
 * rename.
 */
package com.alipay.watch.skincenter.manager;

import com.alipay.watch.skin.download.DownloadManager;
import com.alipay.watch.skin.download.SkinDownloadObserver;

/**
 * 监听下载安装的回调
 *
 */
class SkinDownloadListener implements SkinDownloadObserver.SkinDownloadListener {
    final SkinCenterManager skinCenter;
    final SkinCenterManager.SkinLoadListener loadListener;
    final SkinDownloadObserver downloadTask;

    SkinDownloadListener(SkinCenterManager skinCenter,SkinCenterManager.SkinLoadListener loadListener,SkinDownloadObserver downloadTask){
        this.skinCenter = skinCenter;
        this.loadListener = loadListener;
        this.downloadTask = downloadTask;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
        // A failed skin still counts as finished, so a failed download does not keep onLoaded from
        // firing for the other skin.
        if(skinCenter.pendingCount.decrementAndGet() <=0) {
            loadListener.onLoaded();
        }
        //最后需要反注册掉
        DownloadManager.getInstance().unregisterObserver(downloadTask);
    }

    @Override
    public void onRenamed() {
        //重命名成功后就减一
        if(skinCenter.pendingCount.decrementAndGet() <=0) {
            loadListener.onLoaded();
        }

        //最后需要反注册掉
        DownloadManager.getInstance().unregisterObserver(downloadTask);
    }
}
