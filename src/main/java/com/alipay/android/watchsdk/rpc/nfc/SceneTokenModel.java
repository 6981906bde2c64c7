/*
 * Scene token and its type, held in ScenePayOrderConfirmReq.sceneTokenModel.
 */
package com.alipay.android.watchsdk.rpc.nfc;

import java.io.Serializable;

public class SceneTokenModel implements Serializable {
    /**
     * 场景Token
     */
    public String token;

    /**
     * Token类型
     */
    public String tokenType;
}
