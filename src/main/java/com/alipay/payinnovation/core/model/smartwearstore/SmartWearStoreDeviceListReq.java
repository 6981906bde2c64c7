/*
 * Request for a smart-wear store device list, adding a device type filter to the fields inherited
 * from BaseOtpReq.
 */
package com.alipay.payinnovation.core.model.smartwearstore;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class SmartWearStoreDeviceListReq extends BaseOtpReq implements Serializable {

    /**
     * 设备类型。watch：智能手表， bracelet：智能手环
     */
    public String type;

}
