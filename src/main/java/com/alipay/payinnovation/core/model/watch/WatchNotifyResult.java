/*
 * Response type that adds no fields to BaseRpcResponse and exists only as a distinct result type.
 */
package com.alipay.payinnovation.core.model.watch;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class WatchNotifyResult extends BaseRpcResponse implements Serializable {

}
