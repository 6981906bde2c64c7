/*
 * Callbacks for showing a question, an answer result or failure, and error messages, tied to
 * QuizAnswerPresenter through MicroView.
 */
package com.alipay.watch.quiz;

import com.alipay.payinnovation.core.model.intelligence.IntelligenceAnswerResult;
import com.alipay.payinnovation.core.model.intelligence.IntelligenceQuestionInfo;
import com.alipay.watch.exposure.MicroView;

public interface QuizAnswerView extends MicroView<QuizAnswerPresenter> {
    void showAnswerResult(IntelligenceAnswerResult answerResult);

    void showAnswerFailure(IntelligenceAnswerResult answerResult);

    void showQuestion(IntelligenceQuestionInfo questionInfo);

    void showErrorMessage(String message);
}
