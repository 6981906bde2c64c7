/*
 * Gateway response that adds a string-to-string extInfo map to BaseGwResponse, using the same map
 * type as StoreNoReminderTagReq.
 */
package com.alipay.membercenter.biz.service.mobilegw.mobile.resp;

import com.alipay.membercenter.biz.service.mobilegw.resp.BaseGwResponse;

import java.io.Serializable;
import java.util.Map;

public class StoreNoReminderTagResp extends BaseGwResponse implements Serializable {

	public Map<String, String> extInfo;
}
