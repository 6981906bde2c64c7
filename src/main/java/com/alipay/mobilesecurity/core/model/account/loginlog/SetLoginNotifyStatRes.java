/*
 * Serializable result that defaults to failure: success false, resultCode and message empty
 * strings.
 */
package com.alipay.mobilesecurity.core.model.account.loginlog;

import java.io.Serializable;

public class SetLoginNotifyStatRes implements Serializable {
    public boolean success = false;
    public String resultCode = "";
    public String message = "";
}
