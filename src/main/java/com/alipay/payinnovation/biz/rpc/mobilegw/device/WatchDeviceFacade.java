/*
 * Declares a single gateway RPC operation, deviceReport, bound by @RpcAction to its operation
 * string and marked @RpcCall, taking a DeviceReportReq and returning a DeviceReportRes.
 */
package com.alipay.payinnovation.biz.rpc.mobilegw.device;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.payinnovation.core.model.device.DeviceReportReq;
import com.alipay.payinnovation.core.model.device.DeviceReportRes;

public interface WatchDeviceFacade {

    @RpcAction("com.alipay.payinnovation.device.report")
    @RpcCall
    DeviceReportRes deviceReport(DeviceReportReq request);
}
