/*
 * Gateway response with one Boolean result; a null value means the handler never set it.
 */
package com.alipay.membercenter.biz.service.mobilegw.common.resp;

import com.alipay.membercenter.biz.service.mobilegw.resp.BaseGwResponse;

import java.io.Serializable;

/**
 * 公用的查询各种白名单的接口
 */
public class FtgGwResponse extends BaseGwResponse implements Serializable {
	public Boolean checkPassed;

}
