/*
 * Shared request for social calls, extending BaseOtpReq with the caller, device and friend
 * accounts, an invite token with its type, and an accept flag that starts false.
 */
package com.alipay.payinnovation.core.model.social;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;
import java.util.Map;

public class SocialBaseReq extends BaseOtpReq implements Serializable {

    /**
     * 支付宝账号
     */
    public String userId;

    /**
     * 设备Id。
     */
    public String tid;

    /**
     * 接收人的账号。logonid、 mobile、 openId
     */
    public String friendUserId;

    /**
     * 如果accept为true，那么token是邀请人的账号。
     */
    public String token;

    /**
     * accept为true时，tokenType有效。 logonId:登录账号;mobile:手机 openId:openId
     * auth_code:小程序的 auth_code
     */
    public String tokenType;

    /**
     * 是否接受邀请
     */
    public boolean accept = false;

    /**
     * Free-form extra parameters; no default is set, so the map is null unless the sender fills
     * it.
     */
    public Map<String, String> extParams;
}
