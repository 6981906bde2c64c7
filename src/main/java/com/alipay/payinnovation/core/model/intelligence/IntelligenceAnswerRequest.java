/*
 * Request that submits one answer, made of a question id and the chosen option, on top of
 * IntelligenceBaseReq.
 */
package com.alipay.payinnovation.core.model.intelligence;

import java.io.Serializable;

public class IntelligenceAnswerRequest extends IntelligenceBaseReq implements Serializable {
    /**
     * 问题id
     */
    public String questionId;

    /**
     * 答案
     */
    public String option;
}
