/*
 * Caller context shared by the charity requests: identity, device, client and session fields, all
 * strings left null unless the client sends them.
 */
package com.alipay.payinnovation.common.service.facade.otpsession;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.io.Serializable;

public class BaseOtpReq extends BaseToString implements Serializable {
    /**
     * These identify the OTP user, the child and the parent separately, and nothing here checks
     * that they agree.
     */
    public String otpUid;
    public String childId;
    public String parentUid;
    public String childUid;
    public String crowd;
    public String accountModel;
    public String manufacturer;
    public String deviceId;
    public String deviceModel;
    public String clientVersion;
    public String otpName;
    public String otpDesc;
    public String pmId;
    public String bizProd;
    public String osType;
    public String clientTraceId;
    public String tid;
    public String token;
}
