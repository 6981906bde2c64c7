/*
 * Serializable request with one boolean, open, which defaults to false.
 */
package com.alipay.mobilesecurity.core.model.account.loginlog;

import java.io.Serializable;

public class SetLoginNotifyStatReq implements Serializable {
    public boolean open = false;
}
