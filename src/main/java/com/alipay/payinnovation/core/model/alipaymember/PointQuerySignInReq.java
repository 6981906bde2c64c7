/*
 * Sign-in status query request that adds no fields to PointBaseReq.
 */
package com.alipay.payinnovation.core.model.alipaymember;

import java.io.Serializable;

public class PointQuerySignInReq extends PointBaseReq implements Serializable {
}
