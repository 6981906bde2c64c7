/*
 * Request for a token that adds one String field, tokenType, to the fields of IntelligenceBaseReq.
 */
package com.alipay.payinnovation.core.model.intelligence;

import java.io.Serializable;

public class IntelligenceGenerateTokenRequest extends IntelligenceBaseReq implements Serializable {

    /**
     * 是否以mock模式查看题目
     *
     * type = 1 表示mock模式
     * 其他的值，都认为是非mock模式
     *
     */
    public String tokenType;
}
