/*
 * Client RPC interface for the pocketmoney watchBillAuth operation: it sends a terminal id and a
 * visible flag and gets back a PocketMoneyResult.
 */
package com.alipay.alideviceinfo.biz.rpc.facade.pocketmoney;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.alideviceinfo.biz.shared.pocketmoney.model.WatchBillAuthReq;
import com.alipay.alideviceinfo.common.service.facade.pocketmoney.model.PocketMoneyResult;

public interface PocketMoneyWatchFacade {

    @RpcAction("alipay.mobile.alideviceinfo.pocketmoney.watchBillAuth")
    @RpcCall
    PocketMoneyResult watchBillAuth(WatchBillAuthReq req);

}
