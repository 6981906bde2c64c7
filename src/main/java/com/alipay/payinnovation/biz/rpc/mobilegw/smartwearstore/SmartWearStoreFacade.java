package com.alipay.payinnovation.biz.rpc.mobilegw.smartwearstore;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.payinnovation.core.model.smartwearstore.SmartWearStoreDeviceListReq;
import com.alipay.payinnovation.core.model.smartwearstore.SmartWearStoreDeviceListRes;

/**
 * Wear相关的rpc接口
 */
public interface SmartWearStoreFacade {
    /**
     * 查询穿戴设备列表
     */
    @RpcAction("com.alipay.payinnovation.smartwearstore.queryDeviceList") @RpcCall SmartWearStoreDeviceListRes querySmartWearDeviceList(
        SmartWearStoreDeviceListReq request);
}
