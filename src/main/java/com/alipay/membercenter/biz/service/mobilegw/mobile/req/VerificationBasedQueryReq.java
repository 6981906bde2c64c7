/*
 * Serializable request with a scene and the same bizId and verifyId fields that
 * VerificationBasedQueryInitResp carries.
 */
package com.alipay.membercenter.biz.service.mobilegw.mobile.req;

import java.io.Serializable;

/**
 * 
 * 身份证邮箱找回密码待接管账号列表
 */
public class VerificationBasedQueryReq implements Serializable {

	public String scene;
    public String bizId;
    public String verifyId;
    
}
