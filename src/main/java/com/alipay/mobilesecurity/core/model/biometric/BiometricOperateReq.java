/*
 * Groups public request fields in one Serializable object: several strings, an extension map keyed
 * by string, and a Tid. None are initialised, so each starts null.
 */
package com.alipay.mobilesecurity.core.model.biometric;

import com.alipay.mobilesecurity.core.model.Tid;

import java.io.Serializable;
import java.util.Map;

public class BiometricOperateReq implements Serializable {
    public String authType;
    public String deviceId;
    public String deviceVender;
    public Map<String, Object> extInfos;
    public String loginId;
    public String protocolType;
    public String protocolVersion;
    public Tid tid;
}
