/*
 * Serializable password-check outcome that starts as a failure, with empty rather than null code
 * and message strings.
 */
package com.alipay.mobilesecurity.common.service.model.resp;

import java.io.Serializable;

public class ValidatePasswordResult implements Serializable {
	/**
	 * 是否成功
	 */
	public boolean success = false;
	/**
	 * 错误码
	 */
	public String resultCode = "";
	/***
	 * 错误描述
	 */
	public String message = "";
}
