/*
 * Serializable request carrying three string fields: logonId, maxId and actionDt.
 */
package com.alipay.mobilesecurity.core.model.account.loginlog;

import java.io.Serializable;

public class LoginLogReq implements Serializable {
    public String logonId;
    public String maxId;
    public String actionDt;
}
