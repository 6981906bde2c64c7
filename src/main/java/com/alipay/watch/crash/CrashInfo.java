/*
 * Converts a crash into a one-line JSON report and back. createReport fills a private instance
 * from the thread and throwable and serializes it with toJson. parse reads the same five keys
 * (msg, trace, time, thread, pkgVer) from text such as the crash file, so the key names in both
 * methods must stay in step.
 */
package com.alipay.watch.crash;

import com.alipay.android.phone.inside.log.agent.LogAgent;

import org.json.alipay.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

public class CrashInfo {
    private String message;
    private String trace;
    private String thread;
    private String pkgVer;
    private long time;

    private CrashInfo() {
    }

    /**
     * Returns null instead of throwing when the text is not valid JSON or parsing fails.
     * SubmitCrashRunnable treats that as nothing to report.
     */
    public static CrashInfo parse(String jsonString) {
        try {
            CrashInfo crashInfo = new CrashInfo();
            JSONObject json = new JSONObject(jsonString);
            crashInfo.message = json.o("msg");
            crashInfo.trace = json.o("trace");
            crashInfo.time = json.n("time");
            crashInfo.thread = json.o("thread");
            crashInfo.pkgVer = json.o("pkgVer");
            return crashInfo;
        } catch (Throwable e) {
            return null;
        }
    }

    private String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.a("msg", (Object) this.message);
            json.a("trace", (Object) this.trace);
            json.b("time", this.time);
            json.a("thread", (Object) this.thread);
            json.a("pkgVer", (Object) this.pkgVer);
        } catch (Throwable throwable) {
        }
        return json.toString();
    }

    public String getMessage() {
        return this.message;
    }

    public String getVersion() {
        return this.pkgVer;
    }

    public String getThread() {
        return this.thread;
    }

    public long getTime() {
        return this.time;
    }

    public String getTrace() {
        return this.trace;
    }

    public static String createReport(Thread t, Throwable ex, String appVersion) {
        CrashInfo crashInfo = new CrashInfo();
        try {
            crashInfo.thread = t.toString();
            crashInfo.time = (new Date()).getTime();
            // Only one level of cause is unwrapped. A RuntimeException wrapping an
            // IllegalStateException reports the IllegalStateException's message and stack trace,
            // not the wrapper's.
            Throwable e = ex;
            if (ex.getCause() != null)
                e = ex.getCause();
            crashInfo.message = e.getMessage();
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            printWriter.flush();
            crashInfo.trace = CrashReporter.formatTrace(stringWriter.toString());
            crashInfo.pkgVer = appVersion;
            LogAgent.getTraceLogger().error("CrashInfo", "trace: " + crashInfo.trace);
        } catch (Throwable throwable) {
        }
        // Any failure while filling the fields is ignored, so a report is still produced with
        // whatever fields were set before the failure. The time field holds milliseconds since the
        // epoch.
        return crashInfo.toJson();
    }

}
