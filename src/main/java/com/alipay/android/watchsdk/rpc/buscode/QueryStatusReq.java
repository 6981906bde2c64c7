/*
 * Request passed to BusCodeStatusService.queryStatus, carrying tid and source.
 */
package com.alipay.android.watchsdk.rpc.buscode;

import java.io.Serializable;

public class QueryStatusReq implements Serializable {
    public String tid;

    public String source;
}
