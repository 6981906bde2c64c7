/*
 * Classifies IllegalStateException log text into a StateErrorInfo that holds a reason, the current
 * time and the state-check and changing flags passed in by the caller. A static map from log
 * substring to a reason-bearing entry is filled from the table on the first call and then used
 * only to look up reasons.
 */
package com.ant.xic.library.libcommon.bean;

import com.ant.xic.library.libcommon.util.DateUtils;

import java.util.HashMap;

public class StateErrors {

    private static HashMap<String, StateErrorInfo> stateErrors = new HashMap<>();

    protected static String[][] getStateErrorTable() {
        return new String[][]{
                {"IllegalStateException: state is changing", "XIC服务正在切换状态"},
                {"IllegalStateException: currentState=", "在错误的状态调用XIC接口"},
        };
    }

    public static StateErrorInfo getStateError(String errorLog, boolean stateCheckResult,
            boolean isChanging) {
        StateErrorInfo stateErrorInfo = null;

        initStateErrors(getStateErrorTable());
        // The loop does not break on a match. If a log contains both keys, the one iterated last
        // in the HashMap decides the reason.
        for (String error : stateErrors.keySet()) {
            if (errorLog.contains(error)) {
                // A matched entry is a new instance built from the table row, so each caller owns
                // its time and flags.
                stateErrorInfo = new StateErrorInfo(stateErrors.get(error).getReason());
                stateErrorInfo.setErrorLog(errorLog);
            }
        }

        if (stateErrorInfo == null) {
            stateErrorInfo = new StateErrorInfo("需要根据errorLog查看报错原因");
            stateErrorInfo.setErrorLog(errorLog);
        }
        // These three fields are set on every result, matched or fallback, so the cached entries
        // are never stamped.
        stateErrorInfo.setTime(DateUtils.now());
        stateErrorInfo.setCheckState(stateCheckResult);
        stateErrorInfo.setChanging(isChanging);
        return stateErrorInfo;
    }

    private static void initStateErrors(String[][] stateErrorTable) {
        // Only fills the map while it is empty, so the table is read once.
        if (stateErrors.isEmpty()) {
            for (String[] errorType : stateErrorTable) {
                stateErrors.put(errorType[0], new StateErrorInfo(errorType[1]));
            }
        }
    }
}
