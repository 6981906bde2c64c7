/*
 * Extends ServiceBaseResult with a security id, a per-form verify id and a count; count is a boxed
 * Integer, so it is null when unset.
 */
package com.alipay.membercenter.service.facade.bizsession.response;

import com.alipay.membercenter.service.result.ServiceBaseResult;

import java.io.Serializable;

public class BaseBizSessionResp  extends ServiceBaseResult implements Serializable{
	
    public String securityId;
	
	 /**
     * 返回的每一次的表单验证id.
     */
    public String verifyId;

    public Integer count;
}
