/*
 * Request carrying only a logon ID for a mobile-binding query.
 */
package com.alipay.mobilesecurity.core.model.mobilebind;

import java.io.Serializable;

public class MobileBindQueryReq implements Serializable {
    public String logonId;
}
