/*
 * Request for the card list, carrying only tid and source.
 */
package com.alipay.android.watchsdk.rpc.buscode;

import java.io.Serializable;

public class QueryAllCardsReq implements Serializable {
    public String tid;

    public String source;
}
