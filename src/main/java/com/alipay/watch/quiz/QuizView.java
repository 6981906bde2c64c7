/*
 * Lists the screen operations the quiz presenter and its tasks call to show a question, a memo, an
 * error or the not-open state.
 */
package com.alipay.watch.quiz;

import com.alipay.payinnovation.core.model.intelligence.IntelligenceQueryQuestionResult;
import com.alipay.watch.exposure.MicroView;

public interface QuizView extends MicroView<QuizPresenter> {

    void showNotOpen();

    void showQuestion(IntelligenceQueryQuestionResult result);

    void showError(String result);

    void showMemo(String result);
}
