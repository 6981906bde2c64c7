/*
 * Response to the proxy-pay query, extending BaseRpcResponse with an int model that defaults to 0,
 * plus cloadIp and childUid strings.
 */
package com.alipay.payinnovation.core.model.standardproxypay;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class StandardProxyPayQueryRes extends BaseRpcResponse implements Serializable {
    /**
     * model
     */
    public int model = 0;

    /**
     * cloadIp
     */
    public String cloadIp;

    /**
     * childUid
     */
    public String childUid;
}
