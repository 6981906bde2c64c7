/*
 * Response for the device report. It adds no fields beyond those of BaseRpcResponse.
 */
package com.alipay.payinnovation.core.model.device;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class DeviceReportRes extends BaseRpcResponse implements Serializable {
}
