/*
 * Maps raw error log text to a classified ErrorInfo for each stage of getting, connecting and
 * running an instance. Each constant supplies a table of rows (log substring, reason, contact,
 * numeric code) through getErrorInfos. On the first lookup for a constant, that table becomes a
 * substring-to-ErrorInfo map, cached in the shared static errorMaps under the constant's name.
 * getErrorInfo then searches that map for a key contained in the log and returns a new ErrorInfo
 * carrying the stage label and the whole log, or an unknown-code result when nothing matches. Some
 * codes repeat across stages for similar causes, such as 1003 and 1009 in both the ENS and SIGMA
 * stages.
 */
package com.ant.xic.library.libcommon.bean;

import java.util.HashMap;
import java.util.Iterator;

public enum ErrorType {
    /**
     * Rows are matched with String.contains, which is case-sensitive, so the first column must
     * appear verbatim somewhere in the log.
     */
    STAGE_ENS("云管申请实例阶段") {
        @Override
        protected String[][] getErrorInfos() {
            return new String[][]{
                    // errorLog, errorReason, errorContacts, errorCode
                    {
                            "the cloud instance had been applied with other app name:",
                            "实例未释放，又去申请新的实例", "赵一", "1001"
                    },
                    {
                            "SERVICEAPP_LOCKED", "release后快速apply，导致apply失败"
                            + ",是因为用户停止之后，数据还在同步", "赵一", "1002"
                    },
                    {"cloud app not found", "ENS上无该app", "赵一", "1003"},
                    {"UUID_LOCKED", "调度同步请求还没结束", "赵一", "1004"},
                    {"message:Read timed out", "ENS 报出的 time out", "赵一", "1005"},
                    {"http apply 无json string返回", "http apply 无json string返回", "赵一",
                            "1006"},
                    {"http apply 无data或traceid返回", "http apply 无data或traceid返回", "赵一",
                            "1007"},
                    {"checkServiceSchedulerCustomer", "ENS返回的错误", "赵一", "1008"},
                    {"REGIONID_NOT_FOUND_FREE_POD", "没有空闲的实例", "赵一", "1009"},
                    {"NAS/NFS可能异常", "ENS返回的错误", "赵一", "1010"},
                    {"节点管控通道-执行容器命令超时", "ENS返回的错误", "赵一", "1011"},
                    {"release ens instance failed:can't find corresponding application "
                            + "by given name", "已知问题，已报给ENS", "赵一", "1012"},
                    {"Timeout waiting for connection from pool", "ENS返回的错误", "赵一", "1013"},
                    {"failed to connect to", "网络问题，导致连接失败", "NA", "1014"},
                    {"Unable to resolve host", "网络问题，导致解析失败", "NA", "1015"},
                    {"ens:Read timed out", "网络问题，导致连接失败", "NA", "1016"},
                    {"ens:timeout", "网络问题，导致连接失败", "NA", "1017"},
            };
        }
    },

    STAGE_SIGMA("SIGMA申请实例阶段") {
        @Override
        protected String[][] getErrorInfos() {
            return new String[][]{
                    // errorLog, errorReason, errorContacts, errorCode
                    {"cloud app not found", "SIGMA上无该app", "钱二", "1003"},
                    {"apply idle instance failed", "没有空闲的实例", "钱二", "1009"},
                    {"failed to connect to", "网络问题，导致连接失败", "NA", "1014"},
                    {"Unable to resolve host", "网络问题，导致解析失败", "NA", "1015"},
                    {"sigma:Read timed out", "网络问题，导致连接失败", "NA", "1016"},
                    {"sigma:timeout", "网络问题，导致连接失败", "NA", "1017"},
            };
        }
    },

    STAGE_PARSING("解析 apply result 阶段") {
        @Override
        protected String[][] getErrorInfos() {
            return new String[][]{
                    // errorLog, errorReason, errorContacts, errorCode
                    {"apply result is empty", "没有填写Apply Result信息", "NA", "2001"},
                    {"apply result 无data或traceid返回", "Apply Result格式填写错误", "NA", "2002"},
            };
        }
    },

    STAGE_SIGNALING("信令建连阶段") {
        @Override
        protected String[][] getErrorInfos() {
            return new String[][]{
                    // errorLog, errorReason, errorContacts, errorCode
                    {"timeout", "XIC服务端连接超时", "孙三/周四", "3001"},
                    {"httpConsoleServerConfig is null", "连接使用的POJO是NULL", "孙三/周四", "3002"},
                    {"p2p服务", "XIC服务端已经关闭", "孙三/周四", "3003"},
            };
        }
    },

    STAGE_P2P_CONNECTION("P2P连接阶段") {
        @Override
        protected String[][] getErrorInfos() {
            return new String[][]{
                    // errorLog, errorReason, errorContacts, errorCode
                    {"authorization failed", "连接P2P客户端出现异常", "孙三/周四", "4001"},
                    {"p2p stream", "连接P2P客户端出现异常", "孙三/周四", "4002"},
            };
        }
    },

    STAGE_RUNNING("XIC连接完成运行中阶段") {
        @Override
        protected String[][] getErrorInfos() {
            return new String[][]{
                    // errorLog, errorReason, errorContacts, errorCode
                    {"暂时不确定报错log，后续有log后再添加", "XIC服务正在上传文件", "孙三/周四", "5001"},
            };
        }
    },

    STAGE_OTHER("其它阶段") {
        @Override
        protected String[][] getErrorInfos() {
            return new String[][]{
                    // errorLog, errorReason, errorContacts, errorCode
                    {"IllegalArgumentException: uuid or appName or bizName is empty",
                            "uuid或appName或bizName是空, 请检查XicConfig配置", "NA", "6001"},
                    {"rendererContainer is null",
                            "设置--开发者选项中关闭手机动画设置导致界面一直卡住", "孙三/周四", "6002"
                    },
            };
        }
    };

    /**
     * Code given to a result whose log contains no key from the stage's table.
     */
    public static final int UNKNOWN_ERROR_CODE = -1;
    /**
     * Label copied into every ErrorInfo this constant produces, whether matched or not.
     */
    public String stage;

    /**
     * Shared by all constants and keyed by name(); a constant whose name is already present here
     * keeps that map, and its table is not read again.
     */
    public static HashMap<String, HashMap<String, ErrorInfo>> errorMaps = new HashMap<>();

    ErrorType(String stage) {
        this.stage = stage;
    }

    private HashMap<String, ErrorInfo> getErrorMap() {
        // The map is built only on the first call for each constant; later calls find the name
        // already present and reuse the cached map.
        initErrorMap(getErrorInfos());
        return errorMaps.get(name());
    }

    /**
     * Each row needs at least four entries, with the fourth parseable by Integer.parseInt, because
     * both initErrorMap and getErrorInfo read indexes 0 to 3. Each call builds a new array.
     */
    protected abstract String[][] getErrorInfos();

    private void initErrorMap(String[][] errorInfos) {
        if (!errorMaps.containsKey(name())) {
            HashMap<String, ErrorInfo> errorMap = new HashMap<>();
            // If a table holds duplicate first-column keys, put keeps only the last of those rows.
            for (String[] errorInfo : errorInfos) {
                // errorLog, errorReason, errorContacts, errorCode
                errorMap.put(errorInfo[0],
                        new ErrorInfo(stage, errorInfo[1], errorInfo[2], Integer.parseInt(
                                errorInfo[3])));
            }
            errorMaps.put(name(), errorMap);
        }
    }

    /**
     * errorLog must be non-null, because every table has rows and contains is called on it. For
     * example, STAGE_SIGMA.getErrorInfo("apply idle instance failed: pool empty") matches the row
     * with code 1009. The result carries the SIGMA stage label, that code, and the full input as
     * its errorLog.
     */
    public ErrorInfo getErrorInfo(String errorLog) {
        ErrorInfo errorInfo = null;
        HashMap<String, ErrorInfo> errorMap = getErrorMap();
        // HashMap iteration order is unspecified. If a log contains several keys of the same
        // stage, which row is used does not follow the order of the table.
        for (String error : errorMap.keySet()) {
            if (errorLog.contains(error)) {
                // A fresh ErrorInfo is built from the matching row, so the cached object is
                // never mutated and callers do not share one object.
                errorInfo = errorMap.get(error);
                if (errorInfo != null) {
                    // Rescans the raw table for the row whose key equals the matched one. With
                    // duplicate keys, the last equal row sets the result, which is the same row
                    // the map kept.
                    for (String[] row : getErrorInfos()) {
                        if (row[0].equals(error)) {
                            errorInfo = new ErrorInfo(stage, row[1], row[2],
                                    Integer.parseInt(row[3]));
                        }
                    }
                    errorInfo.setErrorLog(errorLog);
                }
                // Stops at the first contained key found, so later keys are never checked.
                break;
            }
        }

        // Reached only when no key occurs in the log. The stage is kept, but the code is -1.
        if (errorInfo == null) {
            // stage, errorReason, errorContacts, errorCode
            errorInfo = new ErrorInfo(stage, "需要根据errorLog查看报错原因", "孙三/周四",
                    UNKNOWN_ERROR_CODE);
            errorInfo.setErrorLog(errorLog);
        }
        return errorInfo;
    }
}
