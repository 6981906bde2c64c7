/*
 * Holds one diagnosed error for a connection stage and renders it as a multi-line report. The four
 * constructor fields come from a matched table row in ErrorType or from its fallback. The
 * remaining context (log, network state, identifiers, time) is filled in afterwards through
 * setters, and toString prints only the fields that are non-empty.
 */
package com.ant.xic.library.libcommon.bean;

import com.ant.xic.library.libcommon.util.StringUtil;

public class ErrorInfo {

    private String stage;
    private String errorReason;
    private String errorLog;
    private String errorContacts;
    /**
     * Integer code from the table row, or -1 for an unmatched log; it is always printed, even when
     * zero.
     */
    private int errorCode;

    /**
     * Defaults to false, so the report shows the disconnected text unless
     * setNetworkConnected(true) is called first.
     */
    private boolean networkConnected;
    private String networkQuality;
    private String uuid;
    private String traceId;
    private String peerId;
    private String appName;
    private String time;

    public ErrorInfo(String stage, String errorReason, String errorContacts, int errorCode) {
        this.stage = stage;
        this.errorReason = errorReason;
        this.errorContacts = errorContacts;
        this.errorCode = errorCode;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setErrorLog(String errorLog) {
        this.errorLog = errorLog;
    }

    public void setNetworkQuality(String networkQuality) {
        this.networkQuality = networkQuality;
    }

    public void setPeerId(String peerId) {
        this.peerId = peerId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // Each optional line is skipped when its field is null or empty (via
        // StringUtil.isNotEmpty). errorCode and networkStatus are always present, and errorLog
        // comes last without a trailing newline.
        return "" + (StringUtil.isNotEmpty(stage) ? "errorStage = " + stage + "\n" : "")
                + (StringUtil.isNotEmpty(errorReason)
                ? "errorReason = " + errorReason + "\n" : "") + "errorCode = " + errorCode + '\n'
                + (StringUtil.isNotEmpty(errorContacts)
                ? "errorContacts = " + errorContacts + "\n" : "") + (StringUtil.isNotEmpty(uuid)
                ? "uuid = " + uuid + "\n" : "") + (StringUtil.isNotEmpty(peerId)
                ? "peerId = " + peerId + "\n" : "") + (StringUtil.isNotEmpty(traceId)
                ? "traceId = " + traceId + "\n" : "") + (StringUtil.isNotEmpty(appName)
                ? "appName = " + appName + "\n" : "") + (StringUtil.isNotEmpty(time)
                ? "time = " + time + "\n" : "") + "networkStatus = " + (networkConnected
                ? "网络已连接" : "网络已断开") + '\n' + (StringUtil.isNotEmpty(
                networkQuality) ? "networkQuality = " + networkQuality + "\n" : "") + (StringUtil.isNotEmpty(
                errorLog) ? "errorLog = " + errorLog : "");
    }

    public void setNetworkConnected(boolean networkConnected) {
        this.networkConnected = networkConnected;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
