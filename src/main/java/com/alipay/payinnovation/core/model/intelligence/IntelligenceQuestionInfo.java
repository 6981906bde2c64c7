package com.alipay.payinnovation.core.model.intelligence;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.io.Serializable;

/**
 * question info
 *
 */
public class IntelligenceQuestionInfo extends BaseToString implements Serializable {

    /**
     * 问题id
     */
    public String questionId;

    /**
     * 问题内容
     */
    public String content;

    /**
     * 选项A
     */
    public String optionA;

    /**
     * 选项B
     */
    public String optionB;

    /**
     * 正确答案(只有答题结束的时候，才有返回)
     */
    public String correctOption;
}
