/*
 * Response to a direct payment, extending BaseRpcResponse with the paid amount, the trade number
 * and a resultCode, all as String values.
 */
package com.alipay.payinnovation.core.model.standardproxypay;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class StandardProxyPayDirectPayRes extends BaseRpcResponse implements Serializable {
    /**
     * 订单金额
     */
    public String amount;

    /**
     * 交易号
     */
    public String tradeNo;

    /**
     * 结果code
     */
    public String resultCode;
}
