/*
 * Request model used by the ARGlassed payment calls. It has five public string fields, and amount
 * and timestamp are held as text rather than numbers.
 */
package com.alipay.payinnovation.core.model.arglasses;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.io.Serializable;

public class ARGlassedPaymentCommonReq extends BaseToString implements Serializable {
    public String nDeviceId;
    public String nPayToken;
    public String amount;
    public String timestamp;
    public String boardKey;
}
