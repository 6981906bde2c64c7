/*
 * One bill entry in which every field, including consumeFee, costFee and gmtBizCreate, is a
 * String, so callers must parse amounts and times themselves.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.pocketmoney.model;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

public class PocketMoneyWatchBillVo extends BaseToString {
    public String fundState;
    public String inOut;
    public String imgUrl;
    public String gmtBizCreate;
    public String bizInNo;
    public String consumeTitle;
    public String oppositeName;
    public String consumeFee;
    public String costFee;
}
