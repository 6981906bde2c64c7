/*
 * Result returned after an answer, extending IntelligenceBaseRes. Every boolean starts false and
 * energy starts at 0. So a result left unset means no next question, no sharing, no bonus, no
 * energy and a wrong answer, while the remaining fields stay null.
 */
package com.alipay.payinnovation.core.model.intelligence;

import java.io.Serializable;

public class IntelligenceAnswerResult extends IntelligenceBaseRes implements Serializable {

    /**
     * 是否还有新问题
     */
    public boolean hasNext = false;

    /**
     * 是否可以分享
     */
    public boolean canShareToday = false;

    /**
     * 是否有奖励
     */
    public boolean hasBonus = false;

    /**
     * 奖励能量值
     */
    public int energy = 0;

    /**
     * 答案真伪
     */
    public boolean ansResult = false;

    /**
     * 正确答案
     */
    public String  correctOption;

    /**
     * 创作者写的答案解析
     */
    public String correctContent;

    /**
     * 问题信息
     */
    public IntelligenceQuestionInfo questionModel;


}
