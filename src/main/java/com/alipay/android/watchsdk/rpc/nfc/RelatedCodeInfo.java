/*
 * Pairs a related bar code with a related user id for ScenePayOrderConfirmReq.
 */
package com.alipay.android.watchsdk.rpc.nfc;

import java.io.Serializable;

public class RelatedCodeInfo implements Serializable {
    public String relatedBarCode;

    public String relatedUserId;
}
