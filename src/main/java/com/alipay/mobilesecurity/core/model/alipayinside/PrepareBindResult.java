package com.alipay.mobilesecurity.core.model.alipayinside;

import java.io.Serializable;

/**
 * Serializable result holder; message and resultCode default to empty strings, success and
 * isNeedAuth to false, and authUrl, token and verifyId to null.
 */
public class PrepareBindResult implements Serializable {
    public String authUrl;
    public boolean isNeedAuth = false;
    public String message = "";
    public String resultCode = "";
    public boolean success = false;
    public String token;
    public String verifyId;
}
