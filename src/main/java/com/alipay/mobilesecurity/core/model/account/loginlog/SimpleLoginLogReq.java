/*
 * Serializable request carrying a single logonId string, null until set.
 */
package com.alipay.mobilesecurity.core.model.account.loginlog;

import java.io.Serializable;

public class SimpleLoginLogReq implements Serializable {
    public String logonId;
}
