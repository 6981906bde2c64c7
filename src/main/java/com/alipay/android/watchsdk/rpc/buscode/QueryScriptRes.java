/*
 * Script reply whose only field is the scriptCode string.
 */
package com.alipay.android.watchsdk.rpc.buscode;

import java.io.Serializable;

public class QueryScriptRes implements Serializable {
    public String scriptCode;
}
