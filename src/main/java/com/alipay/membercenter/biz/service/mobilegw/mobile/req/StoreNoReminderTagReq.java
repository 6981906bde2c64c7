/*
 * Serializable request with an app id and a free-form string map of extra values.
 */
package com.alipay.membercenter.biz.service.mobilegw.mobile.req;

import java.io.Serializable;
import java.util.Map;

public class StoreNoReminderTagReq implements Serializable {

	public String appId;
	public Map<String, String> extInfo;
}
