package com.alipay.payinnovation.core.model.alipaymember;

import java.io.Serializable;
import java.util.List;

/**
 * 简单批量领取积分
 */
public class PointCertClaimReq extends PointBaseReq implements Serializable {
    /**
     * 批量领取积分证书逻辑id
     */
    public List<String> logicCertIds;

}
