/*
 * Serializable request type with no fields, so it carries no data.
 */
package com.alipay.mobilesecurity.core.model.face;

import java.io.Serializable;

public class ShowFaceEntranceQueryReq implements Serializable {
}
