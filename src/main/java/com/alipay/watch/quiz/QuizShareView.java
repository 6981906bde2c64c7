/*
 * Share-screen callbacks. The token tasks call showToken and showShareQrCode, the query and poll
 * tasks call showQuestion and showTip, and failures call showErrorMessage.
 */
package com.alipay.watch.quiz;

import com.alipay.payinnovation.core.model.intelligence.IntelligenceQuestionInfo;
import com.alipay.watch.exposure.MicroView;

public interface QuizShareView extends MicroView<QuizSharePresenter> {
    void showQuestion(IntelligenceQuestionInfo questionInfo);

    void showErrorMessage(String message);

    void setShareEnabled(boolean enabled);

    void showTip(String tip);

    void showShareQrCode(String token);

    void showToken(String token);
}
