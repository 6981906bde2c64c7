/*
 * Lists the collect states a bubble can report, each pairing a status string with a numeric index
 * and a description, and decides from a raw status string whether a bubble can be collected.
 */
package com.alipay.watch.forest.rpc.model;

import util.text.StringUtils;

public enum BubbleCollectStatus {
    /**
     * 正常
     */
    AVAILABLE("AVAILABLE", 1, "正常"),
    /**
     * 小于等于抢夺基线
     */
    INSUFFICIENT("INSUFFICIENT", 2, "小于等于抢夺基线"),
    /**
     * 今天已抢过
     */
    ROBBED("ROBBED", 3, "今天已抢过"),
    /**
     * 已被收集
     */
    COLLECTED("COLLECTED", 4, "已被收集"),
    /**
     * 未到可收集时间
     */
    WAITING("WAITING", 5, "未到可收集时间"),
    /**
     * 未知异常
     */
    UNAVAILABLE("UNAVAILABLE", 6, "未知异常"),
    /**
     * 未到展示时间
     */
    NOT_SHOWTIME("NOT_SHOWTIME", 7, "未到展示时间"),

    AVAILABLE_TWICE("AVAILABLE_TWICE", 8, "可收两次"),

    ;

    private String status;
    private String desc;
    private int index;

    /**
     * Parameters run status, index, desc, so each constant above gives its index before its
     * description.
     */
    BubbleCollectStatus(String status, int index, String desc) {
        this.status = status;
        this.index = index;
        this.desc = desc;
    }

    public int getIndex() {
        return index;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Compares the given string with the status fields of AVAILABLE and AVAILABLE_TWICE only, so
     * "AVAILABLE_TWICE" gives true while "WAITING" or "ROBBED" gives false.
     */
    public static boolean canCollect(String status) {
        return StringUtils.equals(AVAILABLE.status, status)
                || StringUtils.equals(AVAILABLE_TWICE.status, status);
    }
}
