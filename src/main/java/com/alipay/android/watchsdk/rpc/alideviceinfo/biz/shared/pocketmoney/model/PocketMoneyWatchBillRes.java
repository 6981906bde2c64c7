/*
 * Response that adds a list of PocketMoneyWatchBillVo entries to BaseRpcResponse; billList stays
 * null unless set.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.pocketmoney.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.util.List;

public class PocketMoneyWatchBillRes extends BaseRpcResponse {
    public List<PocketMoneyWatchBillVo> billList;
}
