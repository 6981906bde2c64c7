package com.alipay.mobilesecurity.core.model.alipayinside;

import java.io.Serializable;

/**
 * Plain serializable holder with the same four string fields as OpenPaymentReqPB.
 */
public class OpenPaymentReq implements Serializable {
    public String tid;
    public String token;
    public String verifyId;
    public String wearableType;
}
