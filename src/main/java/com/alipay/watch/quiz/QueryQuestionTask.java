/*
 * Loads the quiz question for the token held by the presenter. On a successful result it shows the
 * question; otherwise it shows the result's memo, or an empty memo when there is none.
 */
package com.alipay.watch.quiz;

import com.alipay.payinnovation.core.model.intelligence.IntelligenceQueryQuestionResult;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

/**
 * 查询问题Task
 * 
 */
class QueryQuestionTask extends AbsTask<IntelligenceQueryQuestionResult> {
    QueryQuestionTask(QuizPresenter quizPresenter) {
        this.presenter = quizPresenter;
    }

    final QuizPresenter presenter;
    @Override
    protected void onSuccess(IntelligenceQueryQuestionResult result) {
        if (result != null && result.success) {
            presenter.view.showQuestion(result);
        } else {
            presenter.view.showMemo(result != null&&!StringUtils.isEmpty(result.memo)?result.memo:"");
        }
        // The token is cleared only after a result arrives, so later loads query with an empty
        // token; after an error the token is kept for a retry.
        presenter.token = "";
    }

    @Override
    protected void onError(Throwable throwable, boolean isOnCallback) {
        presenter.view.showError("");
    }

    @Override
    protected void onFinished() {
        presenter.view.onPause2();
    }

    @Override
    protected IntelligenceQueryQuestionResult doBackground() throws Throwable {
        return QuizRpcService.getInstance().queryQuestionByToken(presenter.token);
    }

}
