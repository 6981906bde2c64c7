/*
 * Response with a user's account and certification state, extending BaseRpcResponse directly
 * rather than TransportBaseResponse.
 */
package com.alipay.payinnovation.core.model.transport.response;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

/**
 * The flags are boxed Boolean values, so each can be null when unset, which is distinct from true
 * or false. Callers must check for null before unboxing them.
 */
public class UserCertifyInfo extends BaseRpcResponse implements Serializable {

    /**
     * 是否为匿名用户
     */
    public Boolean anonymousUser;

    /**
     * 支付宝用户的登录账号
     */
    public String loginId;

    /**
     * 支付宝用户是否已绑定手机
     */
    public Boolean mobileBinded;

    /**
     * 支付宝用户是否已经认证。如果未认证，则线上支付会受到限制。
     */
    public Boolean certified;

    /**
     * 支付宝用户名。
     */
    public String userName;

    /**
     * 支付密码是否已存在
     */
    public Boolean paymentPwdExist;

}
