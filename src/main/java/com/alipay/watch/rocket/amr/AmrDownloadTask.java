/*
 * Background task that downloads one package URL for one appId. It claims the URL in AmrFileTask's
 * shared pendingUrls set, downloads the file to the temp directory, releases the claim, and moves
 * the file into the appId's directory. A true result makes onSuccess send a local
 * "AMRDownloadNotification" broadcast carrying appId and url. It runs on AmrFileTask.taskExecutor.
 */
package com.alipay.watch.rocket.amr;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.AbsTask;

import java.util.concurrent.Executor;

/**
 * 下载一个amr文件
 */
final class AmrDownloadTask extends AbsTask<Boolean> {

    final String url;
    final String appId;

    AmrDownloadTask(String url, String appId) {
        this.url = url;
        this.appId = appId;
    }

    /**
     * 在新线程中执行下载任务
     */
    @Override
    protected Boolean doBackground() throws Throwable {
        boolean itemRunning = false;
        // The check and the add run under one lock, so two tasks for the same URL cannot both
        // claim it; the set is keyed by URL alone, so a second appId with the same URL also stops
        // here.
        synchronized (AmrFileTask.pendingUrls) {
            if (AmrFileTask.pendingUrls.contains(url)) {
                WatchLogger.debugForModule("AMRTask", "download is running appId:" + appId + " url:" + url);
                itemRunning = true;
            } else {
                AmrFileTask.pendingUrls.add(url);
            }
        }
        if (itemRunning) {
            return false;
        }
        // 下载文件到tmp目录
        final String filePath = AmrFileTask.downloadAmrFile(url);
        // The claim is released before the result is checked, so a failed download leaves the URL
        // free for a later retry.
        synchronized (AmrFileTask.pendingUrls) {
            AmrFileTask.pendingUrls.remove(url);
        }
        // 判断是否下载
        if (!TextUtils.isEmpty(filePath)) {
            // 处理下载的文件
            // 启用新的文件
            String file = AmrFileTask.moveAmrToAppIdPath(filePath, appId, url);
            if (null != file) {
                WatchLogger.debugForModule("AMRTask", "success move file " + filePath + " to file:" + file + " in appId:" + appId);
            } else {
                WatchLogger.debugForModule("AMRTask", "fail move file " + filePath);
            }
            // Returns true once a file was downloaded even if the move failed, so the broadcast is
            // still sent in that case.
            return true;
        } else {
            return false;
        }
    }

    /**
     * 任务完成后的回调
     *
     * @param success 下载文件
     */
    @Override
    protected void onSuccess(Boolean success) {
        // The null check keeps unboxing from throwing when no result is passed.
        if (null != success && success) {
            Intent intent = new Intent();
            intent.setAction("AMRDownloadNotification");
            intent.putExtra("appId",appId);
            intent.putExtra("url",url);
            LocalBroadcastManager.getInstance(WatchApplication.getApplication()).sendBroadcast(intent);
        }
    }

    @Override
    protected void onError(Throwable t, boolean isCallbackError) {
        t.printStackTrace();
    }

    @Override
    protected void onFinished() {

    }

    /**
     * 任务执行线程池
     */
    @Override
    public Executor getExecutor() {
        return AmrFileTask.taskExecutor;
    }
}
