package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model;

/**
 * @ClassName IotPayCodeEncodeReq 
 * @Description iot收款码生成请求对象
 */
public class IotPayCodeEncodeReq extends
        ScanCodeBaseReq {
    
    /** 
     * @Fields amount 设备上传的金额(单位为元) 
     */
    public String amount;
    /** 
     * @Fields outBizNo 业务流水id
     */
    public String outBizNo;
}
