/*
 * Requests a QR-code-type token through QuizRpcService and, on a successful result, copies the
 * token, poll interval and poll flag into the shared presenter, shows the token in the view and
 * starts polling via schedulePoll.
 */
package com.alipay.watch.quiz;

import com.alipay.payinnovation.core.model.intelligence.IntelligenceGenerateTokenResult;
import com.alipay.watch.sdk.task.AbsTask;

class GenerateQrTokenTask extends AbsTask<IntelligenceGenerateTokenResult> {

    final QuizSharePresenter presenter;

    GenerateQrTokenTask(QuizSharePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(IntelligenceGenerateTokenResult tokenGenerateResult) {
        // A null or unsuccessful result is ignored silently, so the presenter fields stay
        // unchanged and no poll is scheduled.
        if(null != tokenGenerateResult && tokenGenerateResult.success){
            presenter.shareToken = tokenGenerateResult.token;
            presenter.pollIntervalSeconds = tokenGenerateResult.pollIntervalTime;
            presenter.needPoll = tokenGenerateResult.needPoll;
            presenter.view.showToken(tokenGenerateResult.token);
            // Called last so that PollQuestionTask, which reads presenter.shareToken, sees the
            // token stored just above.
            presenter.schedulePoll();
        }
    }

    @Override
    protected void onError(Throwable throwable, boolean isOnCallback) {
        // Any failure shows the generic error message. onFinished does nothing for this task.
        presenter.view.showErrorMessage("");
    }

    @Override
    protected void onFinished() {
    }

    @Override
    protected IntelligenceGenerateTokenResult doBackground() throws Throwable {
        return QuizRpcService.getInstance().generateToken(QuizRpcService.TOKEN_TYPE_QR_CODE);
    }
}
