/*
 * Serializable result of starting verification with verify and biz ids; success starts true unless
 * a producer sets it false.
 */
package com.alipay.mobilesecurity.common.service.model.login.security;

import java.io.Serializable;
import java.util.Map;

public class VerifyInitRes implements Serializable {
	public Map<String,String> extInfo;
	public boolean success = true;
	public String verifyId;
	public String resultCode;
	public String bizId;
}
