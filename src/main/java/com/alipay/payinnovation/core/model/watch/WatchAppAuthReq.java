/*
 * Request that adds an appId and a state string to the fields inherited from BaseOtpReq.
 */
package com.alipay.payinnovation.core.model.watch;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class WatchAppAuthReq extends BaseOtpReq implements Serializable {
    public String appId;
    public String state;
}
