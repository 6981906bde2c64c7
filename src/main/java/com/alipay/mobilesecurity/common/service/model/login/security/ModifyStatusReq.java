/*
 * Serializable request to move a user's status to targetStatus, tied to a verify id and a biz id.
 */
package com.alipay.mobilesecurity.common.service.model.login.security;

import java.io.Serializable;
import java.util.Map;

public class ModifyStatusReq implements Serializable{
	public String userId;
	public Map<String,String> extInfo;
	public String verifyId;
	public String bizId;
	public String targetStatus;
}
