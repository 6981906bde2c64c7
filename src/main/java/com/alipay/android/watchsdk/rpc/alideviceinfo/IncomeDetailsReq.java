/*
 * Request for queryIncomeDetails, naming the code whose income is listed.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo;

import java.io.Serializable;

public class IncomeDetailsReq implements Serializable {


    /**
     * 收款码
     */
    public String collectMoneyCode;
}
