/*
 * Serializable request with a scene and environment data, both plain strings that start null.
 */
package com.alipay.membercenter.biz.service.mobilegw.mobile.req;

import java.io.Serializable;

/**
 * 
 * 身份证邮箱找回密码初始化待接管账号列表
 */
public class VerificationBasedQueryInitReq implements Serializable {

	public String scene;
    public String envData;
    
}
