/*
 * Walks the app configs bound in the app center and, for each one whose download strategy is
 * "preload", asks AmrDownloader to fetch its package. It then logs whether a download was started,
 * along with the appId and URL. It runs on RocketManager's executor via preloadApps. Any exception
 * ends the whole pass, so configs after the failing one are not handled.
 */
package com.alipay.watch.rocket;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.rocket.amr.AmrDownloader;
import util.text.StringUtils;

import java.util.List;

class PreloadAppsTask implements Runnable {

    final RocketManager manager;

    PreloadAppsTask(RocketManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            List<StaticAppConfigVO> vos = AppCenterManager.getInstance().getBoundAppConfigs();
            if (vos != null) {
                for (StaticAppConfigVO vo : vos) {
                    // Configs without dynamic info carry no strategy or URL and are skipped.
                    if (vo.appDynamicInfo != null) {
                        String mode = vo.appDynamicInfo.downloadStrategy;
                        if (!StringUtils.isEmpty(mode) && StringUtils.equals(
                                "preload", mode)) {
                            // The download call sits inside the log message, so it runs while the
                            // string is built; it yields false when the appId or URL is empty or
                            // the file already exists, and true when a download task was queued.
                            WatchLogger.debugForModule("RocketManager", "need preload:" +
                                    AmrDownloader.getInstance().download(vo.appId,
                                            vo.appDynamicInfo.downloadUrl) + " appId:" +
                                    vo.appId + " url:" + vo.appDynamicInfo.downloadUrl);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            WatchLogger.debugForModule("RocketManager", "preload apps failed");
        }
    }
}
