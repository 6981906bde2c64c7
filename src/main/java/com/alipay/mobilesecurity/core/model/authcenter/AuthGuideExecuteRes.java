/*
 * Holds a Serializable result that starts as success true, code "200" and an empty message.
 */
package com.alipay.mobilesecurity.core.model.authcenter;

import java.io.Serializable;

public class AuthGuideExecuteRes implements Serializable {
    public boolean success = true;
    public String resultCode = "200";
    public String message = "";
}
