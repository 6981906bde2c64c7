package com.alipay.watch.rocket;

import android.text.TextUtils;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.iot.iotiny.cl.ICLViewCallback;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.rocket.amr.PerformanceUtils;

import java.io.File;

/**
 * Receives launch results from the CLView created in RocketActivity.startRocketView. It records
 * timing metrics through PerformanceUtils. On a failed launch, it deletes the package file the
 * activity was using.
 */
class RocketViewCallback implements ICLViewCallback {

    final RocketActivity activity;

    RocketViewCallback(RocketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLaunchStatusChanged(long identify, String uniqueId, int error, int errorPoint, String msg) {

        LogAgent.getLogger().info("RocketActivity", "onLaunchStatusChanged: identify:" + identify + ",appId:" + uniqueId + ", code=" + error + ", subCode=" + errorPoint + ", msg " + msg);

        // Success logs two durations: one from the activity's start time, and one from
        // launchStartTime set just before the view was created.
        if (error == 0) {
            PerformanceUtils.logElapsedTime(activity.appId, "Rocket_StartApp_Elapsed", activity.startTime);
            PerformanceUtils.logElapsedTime(activity.appId, "Rocket_LaunchApp_Elapsed", activity.launchStartTime);
        } else {
            PerformanceUtils.logElapsedTime(activity.appId, "Rocket_LaunchApp_Fail_Elapsed", activity.launchStartTime, String.valueOf(error));
            // On failure, the error code is logged and the file at amrFilePath is deleted if it
            // exists, so later existence checks no longer find it.
            if (!TextUtils.isEmpty(activity.amrFilePath)) {
                File amrFile = new File(activity.amrFilePath);
                if (amrFile.exists()) {
                    WatchLogger.debugForModule("RocketActivity", "delete error file:" + amrFile.getAbsolutePath());
                    amrFile.delete();
                }
            }
        }
    }

    @Override
    public void onStageChanged(int stage) {
        LogAgent.getLogger().info("RocketActivity", "onStageChanged: stage=" + stage);
    }
}
