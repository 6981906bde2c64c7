/*
 * Turns DownloadManager observer events for one skin package into calls on a three-method
 * listener. Each event is ignored unless its paths match the url, zipPath, unzipDir and finalPath
 * given at construction, so one instance can sit among many observers. Matching events are logged,
 * then mapped: a finished download or unzip goes to onSuccess or onFailure by its result, a rename
 * to onRenamed or onFailure, and a still-running download or unzip to onSuccess.
 */
package com.alipay.watch.skin.download;

import com.alipay.watch.log.BehaviorLogger;
import util.text.StringUtils;

public class SkinDownloadObserver implements DownloadObserver {
    public String finalPath;
    private SkinDownloadListener listener;
    public String zipPath;

    private final String tag = "SkinDownLoadObserver";
    public String unzipDir;
    public String url;

    public interface SkinDownloadListener {
        void onFailure();

        void onRenamed();

        void onSuccess();
    }

    public SkinDownloadObserver(String url, String zipPath, String unzipDir, String finalPath) {
        this.zipPath = zipPath;
        this.url = url;
        this.unzipDir = unzipDir;
        this.finalPath = finalPath;
    }

    /**
     * May be set before or after registration; each callback reads the field once and skips the
     * call when it is null, so with no listener the events are only logged.
     */
    public void setListener(SkinDownloadListener skinDownloadListener) {
        listener = skinDownloadListener;
    }

    @Override
    public void onUnzipFinished(String zipPath, String targetDir, boolean success) {
        // Both the zip path and the target directory must match, so extracting the same archive
        // into another directory is ignored.
        if (!StringUtils.equals(zipPath, this.zipPath) || !StringUtils.equals(unzipDir, targetDir)) {
            return;
        }
        BehaviorLogger.logExposureDetailed("SKIN_DOWNLOAD_UNZIP_FINISH", "", zipPath, targetDir, String.valueOf(success));
        if (success) {
            SkinDownloadListener skinDownloadListener = listener;
            if (skinDownloadListener != null) {
                skinDownloadListener.onSuccess();
                return;
            }
            return;
        }
        SkinDownloadListener skinDownloadListener = listener;
        if (skinDownloadListener != null) {
            skinDownloadListener.onFailure();
        }
    }

    @Override
    public void onDownloadFinished(String url, String outputPath, boolean success) {
        if (!StringUtils.equals(this.url, url)) {
            return;
        }
        BehaviorLogger.logExposureDetailed("SKIN_DOWNLOAD_DOWNLOAD_FINISH", "", url, outputPath, String.valueOf(success));
        if (success) {
            SkinDownloadListener skinDownloadListener = listener;
            if (skinDownloadListener != null) {
                skinDownloadListener.onSuccess();
                return;
            }
            return;
        }
        SkinDownloadListener skinDownloadListener = listener;
        if (skinDownloadListener != null) {
            skinDownloadListener.onFailure();
        }
    }

    @Override
    public void onDownloadRunning(String url) {
        if (!StringUtils.equals(this.url, url)) {
            return;
        }
        BehaviorLogger.logExposureWithParams("SKIN_DOWNLOAD_DOWNLOAD_RUNNING", "", url);
        SkinDownloadListener skinDownloadListener = listener;
        // An in-progress download for this url is reported as onSuccess, the same as a finished
        // one, so the listener cannot tell the two apart.
        if (skinDownloadListener != null) {
            skinDownloadListener.onSuccess();
        }
    }

    @Override
    public void onUnzipRunning(String zipPath, String targetDir) {
        if (!StringUtils.equals(zipPath, this.zipPath) || !StringUtils.equals(unzipDir, targetDir)) {
            return;
        }
        BehaviorLogger.logExposureWithExtras("SKIN_DOWNLOAD_UNZIP_RUNNING", "", zipPath, targetDir);
        SkinDownloadListener skinDownloadListener = listener;
        if (skinDownloadListener != null) {
            skinDownloadListener.onSuccess();
        }
    }

    @Override
    public void onRenameFinished(String originPath, String targetPath, boolean success) {
        // Only a rename that moves unzipDir to finalPath counts, i.e. the extracted directory
        // being moved into its final place.
        if (!StringUtils.equals(originPath, unzipDir) || !StringUtils.equals(targetPath, finalPath)) {
            return;
        }
        BehaviorLogger.logExposureDetailed("SKIN_DOWNLOAD_RENAME_FINISH", "", originPath, targetPath, String.valueOf(success));
        if (success) {
            SkinDownloadListener skinDownloadListener = listener;
            if (skinDownloadListener != null) {
                skinDownloadListener.onRenamed();
                return;
            }
            return;
        }
        SkinDownloadListener skinDownloadListener = listener;
        if (skinDownloadListener != null) {
            skinDownloadListener.onFailure();
        }
    }
}
