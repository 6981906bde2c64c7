package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

/**
 * @ClassName IotPayCodeEncodeRes
 * @Description iot收款码生成相应对象
 */
public class IotPayCodeEncodeRes extends
        BaseRpcResponse {
    
    /** 
     * @Fields qrcode 收款二维码
     */
    public String qrcode;
}
