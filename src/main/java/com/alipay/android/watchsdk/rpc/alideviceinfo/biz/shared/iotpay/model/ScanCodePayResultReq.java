package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model;

/**
 * @ClassName ScanCodePayResultReq 
 * @Description iot支付结果查询
 */
public class ScanCodePayResultReq extends
        ScanCodeBaseReq {

    /** 
     * @Fields orderId 支付流水号
     */
    public String orderId;
    
    /** 
     * @Fields clientSessionId 会话Id
     */
    public String clientSessionId;

    /**
     * 资金流订单ID
     */
    public String payFundOrderId;

    /**
     * This field hides the outBizNo inherited from ScanCodeBaseReq, so code holding the object as
     * a ScanCodeBaseReq reads and writes a different field from code holding it as a
     * ScanCodePayResultReq.
     */
    public String outBizNo;

    /**
     * Kept as a String with no format check here; it is carried to the server as given.
     */
    public String tradeNo;
}
