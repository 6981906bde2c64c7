/*
 * Serializable payload holding a zid, an unbind mobile number and a bind flag; SyncInfoResp
 * carries it in its data field.
 */
package com.alipay.membercenter.biz.console.account.payload;

import java.io.Serializable;

public class SyncInfoPayLoad implements Serializable {
	public String zid;
    public String unbindMobileNo;
    /**
     * Starts false, so a payload nobody fills reports no bound mobile.
     */
    public boolean hasBindMobile = false;
    
    public SyncInfoPayLoad()
    {
    	
    }
}
