/*
 * Handles the local broadcast sent when a package download finishes. When the app is not already
 * running from an older or native view, it loads the downloaded file into the waiting
 * RocketActivity. The broadcast names an appId and URL, but the file path comes from a fresh
 * config lookup for the activity's own appId.
 */
package com.alipay.watch.rocket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.rocket.amr.AmrPathUtils;

class DownloadReceiver extends BroadcastReceiver {

    final RocketActivity activity;

    DownloadReceiver(RocketActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // isDownloading is set by prepareApp when an older package or a mix-type app is already on
        // screen, so a finished download does not replace that view.
        if (activity.isDownloading.get()) {
            WatchLogger.debugForModule("RocketActivity", "rocket old or native view is shown");
            return;
        }

        String appId = intent.getStringExtra("appId");
        String url = intent.getStringExtra("url");
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(url)) {
            WatchLogger.debugForModule("RocketActivity", "broadcastReceiver intent params invalid");
            return;
        }

        WatchLogger.debugForModule("RocketActivity", "broadcastReceiver appId:" + appId + " url:" + url);
        // Broadcasts for other apps are ignored; the activity registers for every
        // AMRDownloadNotification.
        if (TextUtils.equals(appId, activity.appId)) {
            // Closes the progress dialog before any check below can return.
            LoadingDialogUtils.dismissAll();
            StaticAppConfigVO appConfig = AppCenterManager.getInstance().getAppConfig(activity.appId);
            if (appConfig == null) {
                WatchLogger.debugForModule("RocketActivity", "get appConfig fail with appId:" + activity.appId);
                return;
            }

            if (appConfig.appDynamicInfo == null || TextUtils.isEmpty(appConfig.appDynamicInfo.downloadUrl)) {
                WatchLogger.debugForModule("RocketActivity", "get app dynamic info fail with appId:" + activity.appId);
                return;
            }

            // Loads only when the file for the configured URL is on disk. The null callback means
            // no further download is queued after this load.
            if (AmrPathUtils.isAmrFileExisted(activity.appId, appConfig.appDynamicInfo.downloadUrl)) {
                String filePath = AmrPathUtils.getFullFilePath(activity.appId, appConfig.appDynamicInfo.downloadUrl);
                WatchLogger.debugForModule("RocketActivity", "downloaded amr filePath:" + filePath);
                activity.loadApp(filePath, null);
            }
        }
    }
}
