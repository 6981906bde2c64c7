/*
 * Fetches the question for a token supplied by the caller, using the BIZ_TYPE_WEILIAO business
 * type, and reports the outcome through the presenter's view. A null or failed result shows the
 * server memo as a tip, a result carrying a question shows that question, and a successful result
 * without one shows a fixed success tip; onFinished then calls view.onPause2.
 */
package com.alipay.watch.quiz;

import com.alipay.payinnovation.core.model.intelligence.IntelligenceQueryQuestionResult;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

class QueryShareQuestionTask extends AbsTask<IntelligenceQueryQuestionResult> {

    final QuizSharePresenter presenter;
    /**
     * Comes from the caller rather than from presenter.shareToken, which is what polling uses.
     */
    final String token;
    QueryShareQuestionTask(QuizSharePresenter presenter, String token) {
        this.presenter = presenter;
        this.token = token;
    }

    @Override
    protected void onSuccess(IntelligenceQueryQuestionResult intelligenceQueryQuestionResult) {
        if (null == intelligenceQueryQuestionResult || !intelligenceQueryQuestionResult.success) {
            // Stays empty unless the result exists and has non-empty memo text.
            String memo = "";
            if (intelligenceQueryQuestionResult != null && !StringUtils.isEmpty(intelligenceQueryQuestionResult.memo)) {
                memo = intelligenceQueryQuestionResult.memo;
            }
            presenter.view.showTip(memo);
            return;
        }
        if (intelligenceQueryQuestionResult.questionModel != null) {
            presenter.view.showQuestion(intelligenceQueryQuestionResult.questionModel);
        } else {
            // A successful reply without a questionModel is still reported to the user as a
            // success.
            presenter.view.showTip("分享成功");
        }
    }

    @Override
    protected void onError(Throwable throwable, boolean isOnCallback) {
        // Exceptions show the generic error message instead of a memo tip.
        presenter.view.showErrorMessage("");
    }

    @Override
    protected void onFinished() {
        presenter.view.onPause2();
    }

    @Override
    protected IntelligenceQueryQuestionResult doBackground() throws Throwable {
        return QuizRpcService.getInstance().queryQuestion(token, QuizRpcService.BIZ_TYPE_WEILIAO);
    }
}
