package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model;

import java.util.Map;

/**
 * @ClassName ScanCodeDirectPayReq 
 * @Description 二维码查询支付对象
 */
public class ScanCodeDirectPayReq extends
        ScanCodeBaseReq {
    
    /** 
     * @Fields qrCode 二维码串
     */
    public String qrCode;
    
    /** 
     * @Fields amount 设备上传的金额(单位为元) 
     */
    public String amount;
    
    /** 
     * @Fields remark 转账备注
     */
    public String remark;
    
    /** 
     * @Fields extInfo 扩展信息
     */
    public Map<String, String> extInfo;
    
    /** 
     * @Fields appId 服务商的appId
     */
    public String appId;

}
