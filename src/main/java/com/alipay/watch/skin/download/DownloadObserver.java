/*
 * Callback set through which DownloadManager and its tasks report download, unzip and rename
 * progress to every registered observer.
 */
package com.alipay.watch.skin.download;

public interface DownloadObserver {
    void onDownloadFinished(String url, String outputPath, boolean success);

    void onDownloadRunning(String url);

    void onRenameFinished(String originPath, String targetPath, boolean success);

    void onUnzipFinished(String zipPath, String targetDir, boolean success);

    void onUnzipRunning(String zipPath, String targetDir);
}
