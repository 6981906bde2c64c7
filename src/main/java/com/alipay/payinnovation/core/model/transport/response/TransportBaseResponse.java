/*
 * Empty common parent of the transport responses, adding nothing to BaseRpcResponse.
 */
package com.alipay.payinnovation.core.model.transport.response;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class TransportBaseResponse extends BaseRpcResponse implements Serializable {

}
