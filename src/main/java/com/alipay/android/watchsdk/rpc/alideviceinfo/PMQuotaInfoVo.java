/*
 * One spending limit entry: its cap, remaining amount and period, all as strings.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo;

import java.io.Serializable;

public class PMQuotaInfoVo implements Serializable {

    public String currentMaxLimit;//当前额度上限
    public String currentRemainLimit;//当前剩余额度
    public String calenderType;//计算周期
}
