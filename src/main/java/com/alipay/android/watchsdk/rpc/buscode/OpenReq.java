/*
 * Serializable request whose only field is a tid value.
 */
package com.alipay.android.watchsdk.rpc.buscode;

import java.io.Serializable;

public class OpenReq implements Serializable {
    public String tid;
}
