/*
 * Holds a state-error reason plus the log, time and two state flags set after a match, and renders
 * them as a multi-line report.
 */
package com.ant.xic.library.libcommon.bean;

import com.ant.xic.library.libcommon.util.StringUtil;

public class StateErrorInfo {

    private String reason;
    private String errorLog;
    private boolean checkState;
    private boolean changing;
    private String time;

    public StateErrorInfo(String errorReason) {
        reason = errorReason;
    }

    public String getReason() {
        return reason;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // The reason, errorLog and time lines are skipped when null or empty; checkState and
        // isChanging are always printed, the last without a trailing newline.
        return "" + (StringUtil.isNotEmpty(reason) ? "errorReason = " + reason + "\n" : "") + (StringUtil.isNotEmpty(
                errorLog) ? "errorLog = " + errorLog + "\n" : "") + (StringUtil.isNotEmpty(
                time) ? "time = " + time + "\n" : "") + "checkState = " + checkState + '\n'
                + "isChanging = " + changing;
    }

    public void setErrorLog(String errorLog) {
        this.errorLog = errorLog;
    }

    public void setCheckState(boolean checkState) {
        this.checkState = checkState;
    }

    public void setChanging(boolean changing) {
        this.changing = changing;
    }
}
