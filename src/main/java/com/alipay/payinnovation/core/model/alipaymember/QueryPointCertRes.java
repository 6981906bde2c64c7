/*
 * Certificate query result that holds a total count and a list of PointCert. totalNum starts at 0.
 */
package com.alipay.payinnovation.core.model.alipaymember;

import java.io.Serializable;
import java.util.List;

public class QueryPointCertRes extends PointBaseRes implements Serializable {

	/**
	 * 积分证书总数
	 */
	public int totalNum = 0;

	/**
	 * 积分证书列表
	 */
	public List<PointCert> pointCertList;

}
