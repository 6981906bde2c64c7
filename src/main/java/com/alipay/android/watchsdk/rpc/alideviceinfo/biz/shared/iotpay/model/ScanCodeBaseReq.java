package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

/**
 * @ClassName ScanCodeBaseReq
 * @Description iot支付基础请求对象
 */
public class ScanCodeBaseReq extends BaseToString {
    
    /** 
     * @Fields userId 支付请求用户id 
     */
    public String userId;
    
    /** 
     * @Fields tid 终端id 
     */
    public String tid;
    
    /** 
     * @Fields outBizNo 商户订单号
     */
    public String outBizNo;
    
    /** 
     * @Fields receiverUid 收款方uid
     */
    public String receiverUid;
    
    /** 
     * @Fields bizType 业务场景 0：iot pay
     */
    public String bizType;
    
    
}
