package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.util.Map;

/**
 * @ClassName IotPayToolDetail
 * @Description 付款工具明细
 */
public class IotPayToolDetail extends BaseToString {
    
    /** 
     * @Fields name 付款工具名称
     */
    public String name;
    
    /** 
     * @Fields code 付款工具编码
     */
    public String code;
    
    /** 
     * @Fields payToolCode 付款类别
     */
    public String payToolCode;
    
    /** 
     * @Fields amount 金额(单位为元) 
     */
    public String amount;
    
    /**
     * 扩展参数列表,一些参数的补充,如悬浮层显示的标题等。
     */
    public Map<String, String> extParam;
    
}
