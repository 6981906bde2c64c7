package com.alipay.payinnovation.core.model.intelligence;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

/**
 * intelligence common response
 *
 */
public class IntelligenceBaseRes extends BaseRpcResponse implements Serializable {
}
