/*
 * Response to the consult request, extending BaseRpcResponse with merchant name, logo, app id,
 * order amount and trade number. The amount is carried as a String, not a number.
 */
package com.alipay.payinnovation.core.model.standardproxypay;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class StandardProxyPayConsultRes extends BaseRpcResponse implements Serializable {
    /**
     * 商户名称
     */
    public String merchantName;

    /**
     * 商户logo
     */
    public String merchantLogo;

    /**
     * 商户Id
     */
    public String alipayAppId;

    /**
     * 订单金额
     */
    public String amount;

    /**
     * 系统订单号
     */
    public String outTradeNo;
}
