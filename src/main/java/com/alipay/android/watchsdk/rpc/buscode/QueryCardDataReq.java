/*
 * Request for one card's data by cardType and cardNo, with a changeCard flag that starts false.
 */
package com.alipay.android.watchsdk.rpc.buscode;

import java.io.Serializable;

public class QueryCardDataReq implements Serializable {
    public String tid;
    public String source;
    public String cardType;
    public String cardNo;

    public boolean changeCard;
    public String codeSDKVersion;
}
