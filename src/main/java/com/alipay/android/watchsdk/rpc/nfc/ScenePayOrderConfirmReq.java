/*
 * Order-confirm payload carried in FundapplicationRequest.data: a tid, related code info, the
 * scene token, a string extension map and externalThrough.
 */
package com.alipay.android.watchsdk.rpc.nfc;

import java.io.Serializable;
import java.util.Map;

public class ScenePayOrderConfirmReq implements Serializable {
    public String tid;

    public RelatedCodeInfo relatedCodeInfo;

    /**
     * 详见【SceneTokenModel.java】
     */
    public SceneTokenModel sceneTokenModel;

    /**
     * 扩展信息
     */
    public Map<String, String> extInfo;

    public String externalThrough;
}
