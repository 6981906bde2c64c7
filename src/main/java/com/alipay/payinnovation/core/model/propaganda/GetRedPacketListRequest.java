/*
 * Paging request for the red packet list.
 */
package com.alipay.payinnovation.core.model.propaganda;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class GetRedPacketListRequest extends BaseOtpReq implements Serializable {

	/**
	 * These are boxed, so both stay null if the client omits them.
	 */
	public Integer pageSize;
	public Integer pageNo;

}
