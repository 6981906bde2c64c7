/*
 * Argument of FundapplicationService.confirmScenePayOrder: scene and product codes, a terminal
 * type, and the nested order-confirm data.
 */
package com.alipay.android.watchsdk.rpc.nfc;

import java.io.Serializable;

public class FundapplicationRequest implements Serializable {
    /**
     * 业务场景编码
     */
    public String bizSceneCode;

    /**
     * 子业务场景编码
     */
    public String subBizSceneCode;

    public String bizProductCode;

    /**
     * 详见【ScenePayOrderConfirmReq.java】
     */
    public ScenePayOrderConfirmReq data;

    public String terminalType;
}
