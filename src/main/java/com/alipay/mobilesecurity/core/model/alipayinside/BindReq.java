/*
 * Serializable bind request with string fields, a nested DeviceInfo and isRiskVerify, which
 * defaults to false.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import java.io.Serializable;

public class BindReq implements Serializable {
    public String operationMode;
    public String token;
    public DeviceInfo deviceInfo;
    public String version;
    public String verifyId;
    public boolean isRiskVerify = false;
    public String securityId;
}
