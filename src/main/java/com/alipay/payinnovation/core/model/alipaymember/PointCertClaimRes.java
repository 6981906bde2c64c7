/*
 * Claim response that returns the ids of certificates claimed successfully, with the inherited
 * balance and open status.
 */
package com.alipay.payinnovation.core.model.alipaymember;

import java.io.Serializable;
import java.util.List;

public class PointCertClaimRes extends PointBalanceRes implements Serializable {
	/**
	 * 领取成功的证书id
	 */
	public List<String> successCertIds;

}
