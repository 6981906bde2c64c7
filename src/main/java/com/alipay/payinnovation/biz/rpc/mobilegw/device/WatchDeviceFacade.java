package com.alipay.payinnovation.biz.rpc.mobilegw.device;

import b.a.f.b.a.a.b_2;
import b.a.f.b.a.a.c_2;

import com.alipay.payinnovation.core.model.device.DeviceReportReq;
import com.alipay.payinnovation.core.model.device.DeviceReportRes;

/**
 * The single report call uses device model types rather than watch model types.
 */
public interface WatchDeviceFacade {

    @b_2("com.alipay.payinnovation.device.report")
    @c_2
    DeviceReportRes deviceReport(DeviceReportReq request);
}
