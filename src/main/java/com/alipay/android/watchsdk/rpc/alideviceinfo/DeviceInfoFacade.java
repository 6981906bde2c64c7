/*
 * Declares three remote calls, each bound by RpcAction to a gateway operation name. One reads the
 * server time, one queries device status, and one lists income records for a collection code.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo;

import gateway.client.framework.service.annotation.rpc.RpcAction;

public interface DeviceInfoFacade {
    /**
     * Takes no request object, and the reply carries the time as a string.
     */
    @RpcAction(value = "alipay.mobile.alideviceinfo.changecode.getServerTime")
    public GetServerTimeRes getServerTime();

    /**
     * get device status.
     */
    @RpcAction(value = "alipay.mobile.alideviceinfo.changecode.device.queryDeviceInfo")
    public QueryDeviceInfoRes queryDeviceInfo(QueryDeviceInfoReq req);

    /**
     * get income recoder details
     */
    @RpcAction(value = "alipay.mobile.alideviceinfo.changecode.queryIncomeDetailByCode")
    public IncomeDetailsRes queryIncomeDetails(IncomeDetailsReq incomeDetailsReq);
}
