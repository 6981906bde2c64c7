package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model;

/**
 * @ClassName ScanCodeConsultReq
 * @Description 二维码查询请求对象
 */
public class ScanCodeConsultReq extends ScanCodeBaseReq {
    
    /** 
     * @Fields qrCode 二维码串
     */
    public String qrCode;

    /**
     * @Fields clientSessionId 会话Id
     */
    public String clientSessionId;
}
