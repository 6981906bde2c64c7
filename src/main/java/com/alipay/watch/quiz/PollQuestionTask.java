/*
 * Queries the question linked to the presenter's shareToken, then either hands that question to
 * the view or asks the presenter to schedule another poll.
 */
package com.alipay.watch.quiz;

import com.alipay.payinnovation.core.model.intelligence.IntelligenceQueryQuestionResult;
import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.sdk.task.TaskExecutor;

class PollQuestionTask extends AbsTask<IntelligenceQueryQuestionResult> {

    final QuizSharePresenter presenter;

    PollQuestionTask(QuizSharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(IntelligenceQueryQuestionResult tokenQueryResult) {
        // Marks polling stopped and removes any queued presenter.pollTask callbacks before
        // deciding, so no earlier poll stays pending alongside one that schedulePoll may add.
        presenter.pollStopped = true;

        TaskExecutor.removeCallbacks(presenter.pollTask);
        // A null or unsuccessful reply is treated as not ready and retried.
        if (null == tokenQueryResult || !(tokenQueryResult.success)) {
            presenter.schedulePoll();
            return;
        }
        // Only a present questionModel ends the loop; a successful reply with no question also
        // retries.
        if (tokenQueryResult.questionModel != null) {
            presenter.view.showQuestion(tokenQueryResult.questionModel);
        } else {
            presenter.schedulePoll();
        }
    }

    @Override
    protected void onError(Throwable throwable, boolean isOnCallback) {

    }

    @Override
    protected void onFinished() {

    }

    @Override
    protected IntelligenceQueryQuestionResult doBackground() throws Throwable {
        // Reads shareToken when the query runs, as stored by GenerateQrTokenTask.
        return QuizRpcService.getInstance().queryQuestionByToken(presenter.shareToken);
    }
}
