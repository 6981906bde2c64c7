/*
 * Paged request for skins of one type. Page number and page size are primitives and default to 0
 * when the client omits them.
 */
package com.alipay.payinnovation.core.model.skincenter;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class SkinListReq extends BaseOtpReq implements Serializable{

		/** 皮肤类型，aba：全屏锁screen、swc:表盘watchDialV2 */
		public String bizType;
		
		/** 当前页码 */
		public int pageNo = 0;

		/** 每页数量 */
		public int pageSize = 0;
}
