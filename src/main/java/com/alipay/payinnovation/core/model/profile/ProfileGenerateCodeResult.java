/*
 * Result of QR code generation, holding the code and its token plus BaseResp status.
 */
package com.alipay.payinnovation.core.model.profile;

import com.alipay.payinnovation.core.model.common.BaseResp;

import java.io.Serializable;

public class ProfileGenerateCodeResult extends BaseResp implements Serializable {

	/**
	 * 二维码
	 */
	public String qrcode;

	/**
	 * token
	 */
	public String token;
	
}
