/*
 * Task scheduled by submitPendingCrash. It reads the saved crash file and parses it with
 * CrashInfo.parse. It reports the crash through CrashReporter when the saved version matches the
 * current appVersion, then deletes the file.
 */
package com.alipay.watch.crash;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.android.phone.inside.log.util.storage.FileUtil;

import util.text.StringUtils;

class SubmitCrashRunnable implements Runnable {
    final CrashHandler crashHandler;

    SubmitCrashRunnable(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    public void run() {
        try {
            java.io.File file = new java.io.File(this.crashHandler.crashFilePath);
            String jsonCrash = FileUtil.readFile(file);
            LogAgent.getTraceLogger().debug("CrashHandler", jsonCrash);
            CrashInfo crashInfo = CrashInfo.parse(jsonCrash);
            // A crash saved by another app version is left in place and not reported.
            if (crashInfo != null && !StringUtils.equals(this.crashHandler.appVersion, crashInfo.getVersion()))
                return;
            if (crashInfo != null)
                CrashReporter.reportCrash(crashInfo.getMessage(), crashInfo.getTrace(), crashInfo
                        .getThread(), crashInfo.getTime());
            // Reached both after a report and when the content could not be parsed, so unparsable
            // content is removed rather than retried. Any exception is logged instead of thrown.
            file.delete();
        } catch (Throwable e) {
            LogAgent.getTraceLogger().error("CrashHandler", "submitCrash", e);
        }
    }
}
