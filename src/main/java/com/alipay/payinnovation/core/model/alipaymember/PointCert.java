/*
 * Serializable record of one point certificate. It holds the certificate's ids, the points issued,
 * the points left after deduction and the points deducted on refund. It also holds the business
 * origin, the owner and the lifecycle dates. All fields are public and mutable; numbers start at 0
 * and objects at null.
 */
package com.alipay.payinnovation.core.model.alipaymember;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class PointCert implements Serializable {
    /**
     * Numeric id, 0 when unset; it is separate from the string logicCertId.
     */
    public long id = 0;
    /** 积分证书id */
    public String logicCertId;

    /** 发放时的积分数 */
    public long producePoint = 0;
    /** 扣减后的积分数 */
    public long realPoint = 0;
    /** 退款时扣减的积分数 */
    public long drawbackPoint = 0;

    /**
     * Status kept as free text; this class fixes no allowed values.
     */
    public String status;

    /** 积分业务id */
    public String paymentId;
    /** 应用业务唯一号 */
    public String outBizNo;
    /** 积分发放触点 */
    public String bizType;
    /** 权益名称 */
    public String bizTitle;
    /** 积分发放子触点 */
    public String bizSubType;
    /** 扩展字段 */
    public Map<String, String> extInfo;
    /** 积分领取用户id */
    public String userId;
    /** 积分业务发生时间 */
    public Date gmtBiz;
    /** 领取时间 */
    public Date claimDt;
    /** 证书过期时间 */
    public Date expireDt;
    /** 是否将要过期 */
    public boolean willExpire = false;
    public Date gmtCreate;
    public Date gmtModified;
    /** 积分金额 */
    public String amount;
}
