/*
 * Adds no fields, so it carries only BaseGwResponse's result code, message, guide and success
 * flag.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.resp;

import com.alipay.membercenter.biz.service.mobilegw.resp.BaseGwResponse;

import java.io.Serializable;

public class AckCodeSendResp extends BaseGwResponse implements Serializable{

}
