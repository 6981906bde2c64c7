/*
 * Declares one gateway RPC operation bound to the smartwear.manage action. Its request and
 * response types come from the shared smartwear model package rather than the core model package.
 */
package com.alipay.payinnovation.biz.rpc.mobilegw.smartwear;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.payinnovation.biz.shared.smartwear.model.SmartwearManagementReq;
import com.alipay.payinnovation.biz.shared.smartwear.model.SmartwearManagementRes;

/**
 * 穿戴设备管理相关的rpc接口
 */
public interface SmartwearManagementFacade {

    @RpcAction("com.alipay.payinnovation.smartwear.manage") @RpcCall SmartwearManagementRes manage(
        SmartwearManagementReq request);
}
