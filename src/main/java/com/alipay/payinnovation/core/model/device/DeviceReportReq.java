/*
 * Device report request that adds one LocationInfo to the BaseOtpReq fields. The LocationInfo
 * stays null if it is not set.
 */
package com.alipay.payinnovation.core.model.device;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class DeviceReportReq extends BaseOtpReq implements Serializable {

    public LocationInfo locationInfo;
}
