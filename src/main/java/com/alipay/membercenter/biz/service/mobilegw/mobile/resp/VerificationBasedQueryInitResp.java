/*
 * Gateway response with a bizId and a verifyId, the two id fields that VerificationBasedQueryReq
 * also carries alongside its scene.
 */
package com.alipay.membercenter.biz.service.mobilegw.mobile.resp;

import com.alipay.membercenter.biz.service.mobilegw.resp.BaseGwResponse;

import java.io.Serializable;

/**
 * 
 * 返回身份证、邮箱找回密码中待接管账号列表的token
 */
public class VerificationBasedQueryInitResp extends BaseGwResponse implements Serializable{

	public String bizId;
    public String verifyId;
    
}
