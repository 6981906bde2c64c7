package com.alipay.mobilesecurity.core.model.alipayinside;

import java.io.Serializable;

/**
 * Serializable holder for a DeviceInfo plus operationMode, token and version strings.
 */
public class PrepareBindReq implements Serializable {
    public DeviceInfo deviceInfo;
    public String operationMode;
    public String token;
    public String version;
}
