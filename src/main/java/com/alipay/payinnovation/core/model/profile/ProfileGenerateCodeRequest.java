/*
 * Request that asks for a QR code for the profile page, on top of the inherited session fields.
 */
package com.alipay.payinnovation.core.model.profile;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

/**
 * 跳转到我的页面，二维码生成接口
 */
public class ProfileGenerateCodeRequest extends BaseOtpReq implements Serializable{
	
	/**
	 * Holds the business type; the inline comment lists adult and childExpress as values.
	 */
	public String bizType;	//adult childExpress
	
	public String sourceFrom;

}
