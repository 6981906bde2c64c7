/*
 * Serializable request holding a Tid, a logonId and a tr flag that starts false.
 */
package com.alipay.mobilesecurity.core.model.account.device;

import com.alipay.mobilesecurity.core.model.Tid;

import java.io.Serializable;

public class QueryAuthedDeviceReq implements Serializable {
    public Tid tid;
    public String logonId;
    public boolean tr=false;
}
