/*
 * Serializable request for a user's current status, with an extension map.
 */
package com.alipay.mobilesecurity.common.service.model.login.security;

import java.io.Serializable;
import java.util.Map;

public class QueryStatusReq implements Serializable{
	public String userId;
	public Map<String,String> extInfo;
}
