/*
 * Request for the watchBillAuth RPC: a terminal id plus a visible flag that starts false.
 */
package com.alipay.alideviceinfo.biz.shared.pocketmoney.model;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

/**
 * 小钱包RPC请求DTO
 *
 */
public class WatchBillAuthReq extends BaseToString {
    public String tid;

    public boolean visible       = false;

}
