/*
 * Serializable bind outcome, failing by default with empty resultCode and message, plus
 * bindUserInfo, needRecheck with recheckVerifyId, securityId and keyFactor.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import java.io.Serializable;

public class BindResult implements Serializable {
    public boolean success = false;
    public String resultCode = "";
    public String message = "";
    public BindUserInfo bindUserInfo;
    public boolean needRecheck = false;
    public String recheckVerifyId;
    public String securityId;
    public KeyFactor keyFactor;
}
