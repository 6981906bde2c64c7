package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.facade.pocketmoney;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.pocketmoney.model.PocketMoneyWatchBillListReq;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.pocketmoney.model.PocketMoneyWatchBillRes;

/**
 * @ClassName: PocketMoneyQueryFacade
 * @Description: 零花钱查询
 */
public interface PocketMoneyQueryFacade {

    /**
     * 查询零花钱收支/退款明细分页接口
     *
     * @param req 查询零花钱收支/退款明细分页请求体
     */
    @RpcCall
    @RpcAction("alipay.mobile.alideviceinfo.pocketmoney.watchBillList")
    public PocketMoneyWatchBillRes watchBillList(PocketMoneyWatchBillListReq req);
}
