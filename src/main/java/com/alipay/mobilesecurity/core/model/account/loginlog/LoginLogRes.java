/*
 * Serializable result that starts as failure, with empty resultCode and message.
 */
package com.alipay.mobilesecurity.core.model.account.loginlog;

import java.io.Serializable;

public class LoginLogRes implements Serializable {
    public boolean success = false;
    public String resultCode = "";
    public String message = "";
}
