/*
 * Submits one answer for a quiz and shows whether it was right. doBackground passes quizId and
 * answer to answerQuestion on QuizRpcService. onSuccess picks the correct-answer view or the
 * wrong-answer view from ansResult. A request error shows an empty error message, and onFinished
 * calls onPause2 on the view.
 */
package com.alipay.watch.quiz;

import com.alipay.payinnovation.core.model.intelligence.IntelligenceAnswerResult;
import com.alipay.watch.sdk.task.AbsTask;

/**
 * 提交答案task
 * 
 */
class QueryAnswerTask extends AbsTask<IntelligenceAnswerResult> {


    QueryAnswerTask(QuizAnswerPresenter quizPresenter, String quizId, String answer) {
        this.presenter = quizPresenter;
        this.quizId = quizId;
        this.answer = answer;
    }
    final QuizAnswerPresenter presenter;
    final String quizId;
    final String answer;

    @Override
    protected void onSuccess(IntelligenceAnswerResult result) {
        // A null result, or one whose success flag is false, updates neither answer view.
        if (result != null && result.success) {
            if (result.ansResult) {
                presenter.view.showAnswerResult(result);
            } else {
                presenter.view.showAnswerFailure(result);
            }
        }
    }

    @Override
    protected void onError(Throwable throwable, boolean isOnCallback) {
        presenter.view.showErrorMessage("");
    }

    @Override
    protected void onFinished() {
        presenter.view.onPause2();
    }

    @Override
    protected IntelligenceAnswerResult doBackground() throws Throwable {
        return QuizRpcService.getInstance().answerQuestion(quizId, answer);
    }
}
