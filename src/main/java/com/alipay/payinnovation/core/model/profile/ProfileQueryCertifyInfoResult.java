/*
 * Certification status of an account, made of four flags and the user name and login id.
 */
package com.alipay.payinnovation.core.model.profile;

import com.alipay.payinnovation.core.model.common.BaseResp;

import java.io.Serializable;

/**
 * return certify info data
 */
public class ProfileQueryCertifyInfoResult extends BaseResp implements Serializable {

	/**
	 * All flags default to false, so an unset result reads as no password, no bound mobile and not
	 * certified.
	 */
	public boolean paymentPwdExist = false;

	public boolean mobileBinded = false;

	public boolean certified = false;

	public boolean anonymousUser = false;

	public String userName;

	public String loginId;
}
