/*
 * Parent reminder result; it adds no fields, so callers read only what BaseRpcResponse carries.
 */
package com.alipay.payinnovation.common.service.facade.watchappcenter.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class ParentRemindMsgRes extends BaseRpcResponse implements Serializable {
}
