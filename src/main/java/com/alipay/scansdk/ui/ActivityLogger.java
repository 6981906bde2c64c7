package com.alipay.scansdk.ui;

import com.alipay.ma.MaLogger;
import com.alipay.watch.log.WatchLogger;

/** Scan engine log lines of the capture screen, to the watch log. */
class ActivityLogger implements MaLogger.Logger {
    final ToolsCaptureActivity activity;

    ActivityLogger(ToolsCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(String tag, String msg) {
        WatchLogger.infoForModule(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        WatchLogger.errorWithTag(tag, msg);
    }
}
