/*
 * Request that carries a trade number, plus the shared request fields it inherits from
 * PointBaseReq.
 */
package com.alipay.payinnovation.core.model.alipaymember;

import java.io.Serializable;

public class NewPointQueryReq extends PointBaseReq implements Serializable {

    /**
     * 交易号
     */
    public String tradeNo;

}
