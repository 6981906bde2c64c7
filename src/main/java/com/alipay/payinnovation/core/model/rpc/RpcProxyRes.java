/*
 * Response to a proxied RPC call, returning its payload as one string.
 */
package com.alipay.payinnovation.core.model.rpc;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class RpcProxyRes extends BaseRpcResponse implements Serializable {

    /** response data */
    public String data;

}
