/*
 * Serializable request pairing a scene code with a new zid; both are nullable strings.
 */
package com.alipay.membercenter.biz.service.mobilegw.account.req;

import java.io.Serializable;

public class CheckZidReq implements Serializable{

	public String sceneCode;
	public String newZid;

}
