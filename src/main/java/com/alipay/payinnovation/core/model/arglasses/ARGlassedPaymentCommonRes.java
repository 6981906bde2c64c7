/*
 * Response model for the ARGlassed payment calls. It returns nPayToken and amount, and status
 * stays false unless it is set.
 */
package com.alipay.payinnovation.core.model.arglasses;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class ARGlassedPaymentCommonRes extends BaseRpcResponse implements Serializable {
    public String nPayToken;
    public String amount;
    public boolean status = false;
}
