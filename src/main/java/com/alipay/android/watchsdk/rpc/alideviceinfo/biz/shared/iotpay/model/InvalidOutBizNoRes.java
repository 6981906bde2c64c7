package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

/**
 * @ClassName InvalidOutBizNoRes
 * @Description 标识outBizNo是否已经被支付结果响应请求对象
 */
public class InvalidOutBizNoRes extends
        BaseRpcResponse {

    /** 
     * @Fields invalidResult 标识outBizNo是否已经被支付结果。true: 不可使用；false: 可以使用 
     */
    public boolean invalidResult = false;
    
}
