/*
 * Serializable request with a single nullable bizNo string field.
 */
package com.alipay.membercenter.biz.service.mobilegw.account.req;

import java.io.Serializable;

public class SyncInfoReq implements Serializable
{

    public String                   bizNo;

}
