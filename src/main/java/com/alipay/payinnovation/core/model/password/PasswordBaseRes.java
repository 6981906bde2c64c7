/*
 * Empty serializable subclass of BaseRpcResponse, the common parent of the password-reset
 * responses.
 */
package com.alipay.payinnovation.core.model.password;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class PasswordBaseRes extends BaseRpcResponse implements Serializable {
}
