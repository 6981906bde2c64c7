/*
 * Reply from BusCodeStatusService.queryStatus, in which success and open are primitive booleans
 * that read false when not set.
 */
package com.alipay.android.watchsdk.rpc.buscode;

import java.io.Serializable;

public class QueryStatusRes implements Serializable {
    public String errorCode;

    public String errorMessage;

    public boolean success;

    public boolean open;

    public String preferCardNo;
}
