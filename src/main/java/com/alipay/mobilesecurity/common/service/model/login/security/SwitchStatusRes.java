/*
 * Serializable status response; success starts true, so it reports success unless a producer sets
 * it false.
 */
package com.alipay.mobilesecurity.common.service.model.login.security;

import java.io.Serializable;
import java.util.Map;

public class SwitchStatusRes implements Serializable{
	public Map<String,String> extInfo;
	public boolean success = true;
	public String status;
	public String resultCode;
}
