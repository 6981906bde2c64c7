// Stand-in for the WebRTC Android library (org.webrtc; the maker's build is not served by any registry):
// the log switch the xic module sets, kept as a level.
package org.webrtc;

public class Logging {
    public enum Severity { LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }

    private static volatile Severity level = Severity.LS_NONE;

    public static void enableLogToDebugOutput(Severity severity) {
        level = severity;
    }
}
