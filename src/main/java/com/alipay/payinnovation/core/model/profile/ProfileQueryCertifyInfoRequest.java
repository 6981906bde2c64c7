package com.alipay.payinnovation.core.model.profile;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

/**
 * request for account certify info
 */
public class ProfileQueryCertifyInfoRequest extends BaseOtpReq implements Serializable {

	/**
	 * A free string, and the note gives h5 or mobile as the callers.
	 */
	public String source; // call from h5 or from mobile
}
