/*
 * Init response that adds an untyped String-to-Object data map next to orderNo.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.resp;

import java.io.Serializable;
import java.util.Map;

public class RestLoginPwdOrderInitGwResponse extends CommonOrderInitGwResponse implements Serializable{

	public Map<String,Object> data;

}
