/*
 * Background task that fetches one URL to savePath through DownloadManager.downloadByUrl on the
 * manager's executor. doBackground claims the URL in the manager's downloadingUrls set; when
 * another task already holds it, the fetch is skipped and observers are told it is running. A
 * claim taken here is released in a finally block. onSuccess and onError report the outcome to
 * observers, and onSuccess also informs the optional callback.
 */
package com.alipay.watch.skin.download;

import com.alipay.watch.sdk.task.AbsTask;
import util.text.StringUtils;

import java.util.Iterator;
import java.util.concurrent.Executor;

class DownloadTask extends AbsTask<String> {

    final DownloadManager manager;
    final String savePath;
    final DownloadManager.DownloadCallback callback;
    final String url;

    DownloadTask(DownloadManager manager, String url, String savePath, DownloadManager.DownloadCallback downloadCallback) {
        this.manager = manager;
        this.url = url;
        this.savePath = savePath;
        callback = downloadCallback;
    }

    @Override
    public Executor getExecutor() {
        return manager.executor;
    }

    @Override
    protected String doBackground() throws Throwable {
        String outputFilePath;
        // The check and the add happen under one lock, so two tasks for the same URL cannot both
        // start the fetch.
        synchronized (manager.downloadingUrls) {
            if (manager.downloadingUrls.contains(this.url)) {
                Iterator it = manager.observers.iterator();
                while (it.hasNext()) {
                    ((DownloadObserver) it.next()).onDownloadRunning(this.url);
                }
                // An empty result reads as failure in onSuccess.
                return "";
            }
            manager.downloadingUrls.add(this.url);
        }
        try {
            outputFilePath = manager.downloadByUrl(this.url, this.savePath);
        } finally {
            synchronized (manager.downloadingUrls) {
                manager.downloadingUrls.remove(this.url);
            }
        }
        return outputFilePath;
    }

    @Override
    protected void onSuccess(String outputPath) {
        Iterator it = manager.observers.iterator();
        while (it.hasNext()) {
            ((DownloadObserver) it.next()).onDownloadFinished(this.url, outputPath, !StringUtils.isEmpty(outputPath));
        }
        DownloadManager.DownloadCallback downloadCallback = this.callback;
        if (downloadCallback != null) {
            downloadCallback.onDownloadResult(!StringUtils.isEmpty(outputPath));
        }
    }

    @Override
    protected void onError(Throwable error, boolean isCallbackError) {
        error.printStackTrace();
        Iterator it = manager.observers.iterator();
        while (it.hasNext()) {
            ((DownloadObserver) it.next()).onDownloadFinished(this.url, "", false);
        }
    }

    @Override
    protected void onFinished() {
    }
}
