/*
 * Serializable pair of display name and nick; VerificationBasedQueryResp holds a list of these.
 */
package com.alipay.membercenter.biz.service.mobilegw.mobile.model;

import java.io.Serializable;

/**
 * 
 * 遮罩后的账号信息
 */
public class MaskedAccountInfo implements Serializable {

	public String displayName;
    public String nick;

}
