/*
 * Plain serializable result of a buyer query, built by QueryBuyerResWrapper.toQueryBuyerRes.
 */
package com.alipay.android.watchsdk.rpc.barcode;

import java.io.Serializable;

public class QueryBuyerRes implements Serializable {
    public String action;
    public String attachAction;
    public String dynamicId;
    public String sdkBizData;
    public String userGuideTips;

    @Override
    public String toString() {
        // Prints the fields in a different order from their declarations, and a null field appears
        // as the text null.
        return "QueryBuyerRes{action='" + this.action + "', attachAction='" + this.attachAction + "', userGuideTips='" + this.userGuideTips + "', dynamicId='" + this.dynamicId + "', sdkBizData='" + this.sdkBizData + "'}";
    }
}
