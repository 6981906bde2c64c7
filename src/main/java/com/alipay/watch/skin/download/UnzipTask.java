/*
 * Runs one zip extraction on DownloadManager's executor while letting only one task extract into a
 * given target directory at a time. doBackground claims the directory in manager.unzippingDirs,
 * calls unzipFile, releases the directory, then reports the result to every observer and to the
 * optional callback.
 */
package com.alipay.watch.skin.download;

import com.alipay.watch.sdk.task.AbsTask;

import java.util.Iterator;
import java.util.concurrent.Executor;

import org.openjdk.nashorn.api.scripting.JSObject;

class UnzipTask extends AbsTask<JSObject> {
    final String targetDir;
    final DownloadManager.UnzipCallback callback;

    final DownloadManager manager;
    final String zipPath;

    UnzipTask(DownloadManager downLoadManager, String targetDir, String zipPath, DownloadManager.UnzipCallback unzipCallback) {
        manager = downLoadManager;
        this.targetDir = targetDir;
        this.zipPath = zipPath;
        callback = unzipCallback;
    }

    @Override
    public Executor getExecutor() {
        return manager.executor;
    }

    @Override
    protected JSObject doBackground() throws Throwable {
        boolean unzipResult;
        // The check and the add share one lock, so of two tasks for the same directory only one
        // claims it; the other notifies observers with onUnzipRunning and returns without
        // unzipping or calling its callback.
        synchronized (manager.unzippingDirs) {
            if (manager.unzippingDirs.contains(this.targetDir)) {
                Iterator it = manager.observers.iterator();
                while (it.hasNext()) {
                    ((DownloadObserver) it.next()).onUnzipRunning(this.zipPath, this.targetDir);
                }
                return null;
            }
            manager.unzippingDirs.add(this.targetDir);
        }
        try {
            unzipResult = manager.unzipFile(this.zipPath, this.targetDir);
        } catch (Throwable e) {
            unzipResult = false;
        }
        // A throwing unzipFile counts as a failed unzip, so the directory is always released
        // and observers and the callback still hear the result.
        synchronized (manager.unzippingDirs) {
            manager.unzippingDirs.remove(this.targetDir);
        }
        Iterator it = manager.observers.iterator();
        while (it.hasNext()) {
            ((DownloadObserver) it.next()).onUnzipFinished(this.zipPath, this.targetDir, unzipResult);
        }
        DownloadManager.UnzipCallback unzipCallback = callback;
        if (unzipCallback != null) {
            unzipCallback.onUnzipResult(unzipResult);
        }
        // The task result is always null; outcomes reach callers only through observers and the
        // callback, so onSuccess has nothing to act on.
        return null;
    }

    @Override
    protected void onSuccess(JSObject result) {
    }

    @Override
    protected void onError(Throwable error, boolean isCallbackError) {
    }

    @Override
    protected void onFinished() {
        super.onFinished();
    }
}
