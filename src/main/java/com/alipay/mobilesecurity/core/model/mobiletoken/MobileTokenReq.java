/*
 * Request for a mobile-token call that describes the device, the code types it requires and
 * supports, and scene data. Authentication starts off not required.
 */
package com.alipay.mobilesecurity.core.model.mobiletoken;

import java.io.Serializable;
import java.util.List;

public class MobileTokenReq implements Serializable {
    /**
     * Marked deprecated, so code that uses logonId gets compiler warnings, but the field is still
     * serialized with the rest.
     */
    @Deprecated
    public String logonId;
    public String mac;
    public String imsi;
    public String imei;
    public String cellId;
    public String baseBand;
    public String osType;
    public String osVersion;
    public String hasRooted;
    public boolean authRequired;
    public String requiredCodeType;
    public List<String> supportedCodeTypes;
    public String applicationName;
    public String sePubKey;
    
    public String tid;
    public String scene;
    public String location;
    
    public MobileTokenReq() {
        this.authRequired = false;
    }
}
