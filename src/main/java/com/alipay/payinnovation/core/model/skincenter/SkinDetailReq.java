/*
 * Request for one skin's details by skin id, tagged with a request source identifier.
 */
package com.alipay.payinnovation.core.model.skincenter;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class SkinDetailReq extends BaseOtpReq implements Serializable{

	/** 皮肤 id */
	public String skinId;
	
	/** 请求来源标识*/
	public String bizNo;
}
