/*
 * Serializable request carrying a face operation type and a verify id.
 */
package com.alipay.mobilesecurity.core.model.face;

import java.io.Serializable;

public class FaceCollectReq implements Serializable {
    public String faceOperateType;
    public String verifyId;
}
