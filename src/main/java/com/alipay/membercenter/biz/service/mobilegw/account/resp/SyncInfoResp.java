/*
 * Gateway response that wraps a SyncInfoPayLoad in its data field; data stays null unless the
 * handler sets it.
 */
package com.alipay.membercenter.biz.service.mobilegw.account.resp;

import com.alipay.membercenter.biz.console.account.payload.SyncInfoPayLoad;
import com.alipay.membercenter.biz.service.mobilegw.resp.BaseGwResponse;

import java.io.Serializable;

public class SyncInfoResp extends BaseGwResponse implements Serializable {

	public SyncInfoPayLoad data;
    
}
