/*
 * Per-user green action totals, each held as a boxed Integer, so a value that is not set reads as
 * null rather than zero.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

public class GreenActionUserInfo extends BaseToString {

    public String userId;
    public Integer totalCertNum;
    public Integer totalMedalNum;
    public Integer totalActionDay;
    public Integer dailyActionNum;
    public Integer totalActionNum;
}
