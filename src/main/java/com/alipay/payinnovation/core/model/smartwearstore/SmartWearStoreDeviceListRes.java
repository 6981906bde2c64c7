/*
 * Response to the smart-wear store device list request, extending BaseRpcResponse with a list of
 * SmartWearStoreDeviceDetail entries.
 */
package com.alipay.payinnovation.core.model.smartwearstore;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;

public class SmartWearStoreDeviceListRes extends BaseRpcResponse implements Serializable {

    /**
     * 智能穿戴设备列表
     */
    public List<SmartWearStoreDeviceDetail> smartWearStoreDeviceDetails;
}
