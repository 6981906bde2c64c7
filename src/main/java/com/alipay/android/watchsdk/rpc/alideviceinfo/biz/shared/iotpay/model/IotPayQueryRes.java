package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName IotPayQueryRes
 * @Description iot支付查询结果返回对象
 */
public class IotPayQueryRes extends
        BaseRpcResponse {
    
    /** 
     * @Fields partnerId partnerId
     */
    public String partnerId;
    
    /** 
     * @Fields buyerLoginId 买家登录名
     */
    public String buyerLoginId;
    
    /** 
     * @Fields tradeNo 支付宝交易号
     */
    public String tradeNo;
    
    /** 
     * @Fields outTradeNo 商户订单号
     */
    public String outTradeNo;
    
    /** 
     * @Fields tradeStatus 订单的状态（交易状态）
     */
    public String tradeStatus;
    
    /** 
     * @Fields totalFee 交易金额
     */
    public String totalFee;
    
    /** 
     * @Fields goodsTitle 商品的标题/交易标题/订单标题/订单关键字
     */
    public String goodsTitle;
    
    /** 
     * @Fields currency 货币类型  Currency Code
     */
    public String currency;
    
    /** 
     * @Fields currencyAbbr 货币符号
     */
    public String currencyAbbr;
    
    /** 
     * @Fields orderAmount 订单金额
     */
    public String orderAmount;
    
    /** 
     * @Fields actualPaid 用户实付金额
     */
    public String actualPaid;
    
    /** 
     * @Fields totalDiscount 用户总优惠金额
     */
    public String totalDiscount;
    
    /** 
     * @Fields resultCode 支付处理结果的意义代码
     */
    public String resultCode;
    
    /** 
     * @Fields getDetail 是否透出实际付款详情
     */
    public boolean getDetail = false;
    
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
