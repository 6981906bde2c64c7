/*
 * Request for a script that combines the ClientScriptVO fields scriptType, scriptName and mac with
 * the card type, card number, tid and source.
 */
package com.alipay.android.watchsdk.rpc.buscode;

import java.io.Serializable;

public class QueryScriptReq implements Serializable {
    public String tid;

    public String source;

    public String scriptType;

    public String scriptName;

    public String cardType;

    public String cardNo;

    public String mac;
}
