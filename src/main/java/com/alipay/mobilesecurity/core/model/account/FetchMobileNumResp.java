/*
 * Serializable response; success starts false and resultCode null until assigned.
 */
package com.alipay.mobilesecurity.core.model.account;

import java.io.Serializable;

public class FetchMobileNumResp implements Serializable {
    public boolean success=false;
    public String resultCode;



}
