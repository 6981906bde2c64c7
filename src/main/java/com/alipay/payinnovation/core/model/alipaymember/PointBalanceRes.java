/*
 * Point response that adds a balance, which is 0 until it is set. PointCertClaimRes, PointHomeRes
 * and PointRecordQueryRes extend it.
 */
package com.alipay.payinnovation.core.model.alipaymember;

import java.io.Serializable;

public class PointBalanceRes extends PointBaseRes implements Serializable {
    /**
     * 余额
     */
    public long balance = 0;

}
