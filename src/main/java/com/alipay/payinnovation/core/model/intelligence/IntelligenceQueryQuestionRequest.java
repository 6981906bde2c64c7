/*
 * Question query request that adds only a bizType string to IntelligenceBaseReq.
 */
package com.alipay.payinnovation.core.model.intelligence;

import java.io.Serializable;

public class IntelligenceQueryQuestionRequest extends IntelligenceBaseReq implements Serializable {
    /**
     * 渠道
     */
    public String bizType;
}
