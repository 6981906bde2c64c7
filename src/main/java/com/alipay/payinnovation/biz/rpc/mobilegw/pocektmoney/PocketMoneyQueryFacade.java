/*
 * Declares two gateway RPC operations for pocket money: a device list query and a parent
 * configuration query, each with its own request and response types.
 */
package com.alipay.payinnovation.biz.rpc.mobilegw.pocektmoney;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.payinnovation.core.model.pocketmoney.PocketMoneyDeviceListReq;
import com.alipay.payinnovation.core.model.pocketmoney.PocketMoneyDeviceListRes;
import com.alipay.payinnovation.core.model.pocketmoney.PocketMoneyParentConfigReq;
import com.alipay.payinnovation.core.model.pocketmoney.PocketMoneyParentConfigRes;

public interface PocketMoneyQueryFacade {

    /**
     * This operation string sits under alipay.mobile.alideviceinfo rather than the payinnovation
     * prefix used by the parent configuration call.
     */
    @RpcAction("alipay.mobile.alideviceinfo.pocketmoney.deviceList")
    @RpcCall
    PocketMoneyDeviceListRes deviceList(PocketMoneyDeviceListReq request);

    @RpcAction("com.alipay.payinnovation.pocketmoney.parentConfig")
    @RpcCall
    PocketMoneyParentConfigRes appParentConfig(PocketMoneyParentConfigReq request);

}
