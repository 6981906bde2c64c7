/*
 * Serializable password-check request: the password field is described as encrypted, encryType
 * defaults to RSA and passwordType to login, and a ServiceContext carries call time, extension
 * data and terminal environment.
 */
package com.alipay.mobilesecurity.common.service.model.req;

import com.alipay.mobilesecurity.common.service.model.context.ServiceContext;

import java.io.Serializable;

public class ValidatePasswordRequest implements Serializable {

	public String userId;
	/**
	 * 登录名
	 */
	public String loginId;
	
	/**
	 * 加密的登录密码（默认采用RSA加密）
	 */
	public String password;
	/**
	 * 加密方式
	 */
	public String encryType = "RSA";
	/**
	 * 密码类型，默认login：登录密码
	 */
	public String passwordType = "login";
    /**
     * 业务码
     */
	public String bizCode;
    /**
     * 服务上下文，上下文信息存储
     */
    public ServiceContext serviceContext;
}
