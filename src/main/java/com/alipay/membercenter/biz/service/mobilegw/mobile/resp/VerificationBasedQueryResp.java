/*
 * Gateway response carrying a list of MaskedAccountInfo entries in its payload field.
 */
package com.alipay.membercenter.biz.service.mobilegw.mobile.resp;

import com.alipay.membercenter.biz.service.mobilegw.mobile.model.MaskedAccountInfo;
import com.alipay.membercenter.biz.service.mobilegw.resp.BaseGwResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 遮罩化后的待接管账号列表
 */
public class VerificationBasedQueryResp extends BaseGwResponse implements Serializable{
	/**
	 * Starts null, so readers must handle a null list separately from an empty one.
	 */
	public List<MaskedAccountInfo> payload;

}
