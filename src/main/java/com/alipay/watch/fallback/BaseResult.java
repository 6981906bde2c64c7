/*
 * Result base type with a protected constructor; its accessors return null and empty strings.
 */
package com.alipay.watch.fallback;

import com.alipay.android.phone.mrpc.core.y;

public class BaseResult {

	protected BaseResult() {
		
	}

	public y getResponse() {
		return null;
	}
	
	public String getMessage() {
		return "";
	}
	
	public String getDetail() {
		return "";
	}

}
