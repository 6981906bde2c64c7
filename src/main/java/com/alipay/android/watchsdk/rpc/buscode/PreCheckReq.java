/*
 * Request carrying tid and source, the same two fields as QueryStatusReq.
 */
package com.alipay.android.watchsdk.rpc.buscode;

import java.io.Serializable;

public class PreCheckReq implements Serializable {
    public String tid;

    public String source;
}
