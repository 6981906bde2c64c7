package com.alipay.mobilesecurity.core.model.alipayinside;

import java.io.Serializable;

/**
 * Plain serializable holder for the tid and wearableType strings of PreOpenPaymentReqPB.
 */
public class PreOpenPaymentReq implements Serializable {
    public String tid;
    public String wearableType;
}
