/*
 * Request to set a skin as current, given its skin id and skin type code.
 */
package com.alipay.payinnovation.core.model.skincenter;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class SkinSetReq extends BaseOtpReq implements Serializable{

	/** 皮肤 id */
	public String skinId;
	
	/** 皮肤类型，aba：全屏锁screen、swc:表盘watchDialV2 */
	public String bizNo;
	
}
