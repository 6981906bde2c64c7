package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName ScanCodeDirectPayRes
 * @Description 二维码查询支付请求返回对象
 */
public class ScanCodeDirectPayRes extends
        BaseRpcResponse {
    
    /** 
     * @Fields resultCode 支付处理结果的意义代码
     */
    public String resultCode;
    
    /** 
     * @Fields getDetail 是否透出实际付款详情
     */
    public boolean getDetail = false;
    
    /** 
     * @Fields orderAmount 订单金额
     */
    public String orderAmount;
    
    /** 
     * @Fields actualPaid 用户实付金额
     */
    public String actualPaid;
    
    /** 
     * @Fields tradeNo 支付宝交易号
     */
    public String tradeNo;
    
    /** 
     * @Fields totalDiscount 用户总优惠金额
     */
    public String totalDiscount;
    
    /** 
     * @Fields actualPaymentDetails 实际付款详情
     */
    public List<IotPayToolDetail> actualPaymentDetails = new ArrayList<IotPayToolDetail>();
    
    /** 
     * @Fields promoPaymentDetails 账户支付详情
     */
    public List<IotPayToolDetail> promoPaymentDetails = new ArrayList<IotPayToolDetail>();
    
    /** 
     * @Fields virtulPaymentDetails 营销支付详情
     */
    public List<IotPayToolDetail> virtulPaymentDetails = new ArrayList<IotPayToolDetail>();
}
