/*
 * Serializable request carrying only a face operation type, with no verify id.
 */
package com.alipay.mobilesecurity.core.model.face;

import java.io.Serializable;

public class FaceVerifyIdApplyReq implements Serializable {
    public String faceOperateType;
}
