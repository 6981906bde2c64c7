/*
 * A PointCert with one extra public int field, index, which starts at 0.
 */
package com.alipay.watch.member.point.model;

import com.alipay.payinnovation.core.model.alipaymember.PointCert;

public class PointCertShown extends PointCert {
    public int index = 0;
}
