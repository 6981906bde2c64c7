/*
 * Serializable quota entry holding a calendar type and current max and remaining limits as
 * strings.
 */
package com.alipay.watch.common.corebiz.pocketmoney.model;

import java.io.Serializable;

public class PMQuotaInfo implements Serializable {

    /**
     * These three constants give the string values for calenderType; nothing in this class
     * enforces them.
     */
    public static final String CALENDER_TYPE_DAILY = "DAILY";
    public static final String CALENDER_TYPE_WEEKLY = "WEEKLY";
    public static final String CALENDER_TYPE_MONTHLY = "MONTHLY";

    public String calenderType;
    public String currentMaxLimit;
    public String currentRemainLimit;
}
