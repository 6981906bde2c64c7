/*
 * Request for withdrawByWatch, with all four fields held as strings, amount included.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.facade.iotpay;

public class WithdrawByWatchReq {

    public String parentUid;
    public String amount;
    public String clientSessionId;
    public String tid;
}
