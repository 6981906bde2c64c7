// Stands in for the scan SDK's session statistics (biz.app.scan.stats.ScanSessionTracker): keeps
// the start of the running scan session.
package biz.app.scan.stats;

public class ScanSessionTracker {
    private static long begin;

    public static void begin() {
        begin = System.currentTimeMillis();
    }

    public static void end() {
        begin = 0;
    }
}
