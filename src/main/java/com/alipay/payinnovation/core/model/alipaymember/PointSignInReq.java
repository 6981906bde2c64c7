/*
 * Sign-in action request that adds no fields to PointBaseReq.
 */
package com.alipay.payinnovation.core.model.alipaymember;

import java.io.Serializable;

public class PointSignInReq extends PointBaseReq implements Serializable {
}
