/*
 * Waits for an app load to finish, then asks AmrDownloader to fetch the newest package for the
 * stored appId and URL.
 */
package com.alipay.watch.rocket;

import com.alipay.watch.rocket.amr.AmrDownloader;

class DownloadReadyCallback implements RocketActivity.LoadCompleteCallback {

    final RocketActivity activity;
    final String appId;
    final String downloadUrl;

    DownloadReadyCallback(RocketActivity activity, String appId, String downloadUrl) {
        this.activity = activity;
        this.appId = appId;
        this.downloadUrl = downloadUrl;
    }

    /**
     * RocketActivity.loadApp calls this once startAppFromFile has been queued, not after the file
     * has actually loaded.
     */
    @Override
    public void onLoadComplete() {
        AmrDownloader.getInstance().download(appId, downloadUrl);
    }
}
