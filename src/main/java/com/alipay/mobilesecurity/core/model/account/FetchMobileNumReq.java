/*
 * Serializable request carrying one public field, preFetchMobileNo, with no behaviour.
 */
package com.alipay.mobilesecurity.core.model.account;

import java.io.Serializable;

public class FetchMobileNumReq implements Serializable {
    public String preFetchMobileNo;

}
