package com.alipay.android.watchsdk.rpc.alideviceinfo;

import java.io.Serializable;
import java.util.List;

/**
 * Day limits and balance arrive as strings, so callers must parse them before comparing amounts.
 */
public class ChangeCodeDeviceInfo implements Serializable {

    public List<PMQuotaInfoVo> pmQuotaInfos;//money limit list
    public String balance;//left money

    public String dayMaxLimit;//上限额度
    public String dayRemainLimit;//剩余额度
}
