/*
 * Adds a String-to-String bizContext map and redeclares verifyId, which hides the field of the
 * same name inherited from BaseBizSessionResp.
 */
package com.alipay.membercenter.service.facade.bizsession.response;

import java.io.Serializable;
import java.util.Map;

/**
 * prepare response.
 */
public class PrepareResp extends BaseBizSessionResp implements Serializable {
	
	
	public String verifyId;
	
    public Map<String, String> bizContext;

}
