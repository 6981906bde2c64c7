/*
 * Request for one page of watch bill records, starting at page 1 with ten entries per page.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.pocketmoney.model;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

public class PocketMoneyWatchBillListReq extends BaseToString {
    public int pageSize = 10;
    public int pageNum = 1;
    public String tid;
}
