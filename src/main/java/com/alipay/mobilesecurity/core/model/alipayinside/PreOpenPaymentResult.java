package com.alipay.mobilesecurity.core.model.alipayinside;

import java.io.Serializable;

/**
 * Serializable result holder; message and resultCode start as empty strings, success as false, and
 * token and verifyId as null.
 */
public class PreOpenPaymentResult implements Serializable {
    public String message = "";
    public String resultCode = "";
    public boolean success = false;
    public String token;
    public String verifyId;
}
