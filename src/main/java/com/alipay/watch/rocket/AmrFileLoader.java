/*
 * Reads the whole file at the given path into memory on the thread that runs it and stores the
 * path and bytes on the activity. It then posts a StartViewRunnable through TaskExecutor and logs
 * the elapsed load time.
 */
package com.alipay.watch.rocket;

import android.os.SystemClock;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.watch.rocket.amr.PerformanceUtils;
import com.alipay.watch.sdk.task.TaskExecutor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 *
 * AMR 加载器
 */
class AmrFileLoader implements Runnable {

    final RocketActivity activity;
    final String path;

    AmrFileLoader(RocketActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        long startTimeMs = SystemClock.elapsedRealtime();
        String msg = "init start";
        LogAgent.getLogger().debug("RocketActivity", "onCreate: " + msg);
        try {
            // 读取amr文件
            LogAgent.getLogger().debug("RocketActivity", "onCreate: read asset amr start");
            // The path is stored before reading, so the activity holds it even when the read
            // fails.
            activity.amrFilePath = path;
            FileInputStream is = new FileInputStream(new File(path));
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            try {
                // Copies in 16 KiB chunks until read returns -1 at end of file.
                byte[] buffer = new byte[1024 * 16];
                int len = 0;
                while ((len = is.read(buffer, 0, buffer.length)) != -1) {
                    os.write(buffer, 0, len);
                }
            } finally {
                // Closes the stream even when a read throws, and the exception still reaches the
                // outer catch.
                is.close();
            }
            LogAgent.getLogger().debug("RocketActivity", "onCreate: read asset amr end");
            // The bytes are stored before the StartViewRunnable is posted.
            activity.pkgBuffer = os.toByteArray();
            TaskExecutor.post(new StartViewRunnable(this));
            PerformanceUtils.logElapsedTime(activity.appId, "Rocket_LoadApp_Elapsed", startTimeMs);
        } catch (Exception e) {
            // On any failure, nothing is posted and no elapsed time is logged.
            e.printStackTrace();
        }
    }
}
