/*
 * Response to the free-ip call, extending BaseRpcResponse with a single ip String.
 */
package com.alipay.payinnovation.core.model.standardproxypay;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class StandardProxyPayFreeIpRes extends BaseRpcResponse implements Serializable {
    /**
     * ip
     */
    public String ip;
}
