/*
 * Response carrying the detail model of the single requested skin.
 */
package com.alipay.payinnovation.core.model.skincenter;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class SkinDetailRes extends BaseRpcResponse implements Serializable{
	
	/** 皮肤详情 */
	public SkinModel skin;

}
