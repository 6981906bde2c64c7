/*
 * Loads the major and minor activities for a source and trade number in the background. On a
 * successful result it stores them in the presenter and renders them with showActivities.
 */
package com.alipay.watch.paybiz.result.presenter;

import com.alipay.payinnovation.core.model.propaganda.QueryActivityListResult;
import com.alipay.watch.paybiz.result.activity.ActivityRpcClient;
import com.alipay.watch.sdk.task.AbsTask;

class QueryActivityListTask extends AbsTask<QueryActivityListResult> {

    final PaySuccessPresenter presenter;
    final String source;
    final String tradeNumber;

    QueryActivityListTask(PaySuccessPresenter presenter, String source, String tradeNumber) {
        this.presenter = presenter;
        this.source = source;
        this.tradeNumber = tradeNumber;
    }

    @Override
    protected QueryActivityListResult doBackground() throws Throwable {
        return ActivityRpcClient.queryActivityList(source, tradeNumber);
    }

    @Override
    protected void onSuccess(QueryActivityListResult result) {
        // A null or unsuccessful result changes nothing, leaving the confirm button that
        // bindArguments showed.
        if (result != null && result.success) {
            presenter.majorActivity = result.major;
            presenter.minorActivities = result.minorList;
            presenter.showActivities();
        }
    }

    /**
     * Errors are ignored in the same way, so the screen keeps its initial state.
     */
    @Override
    protected void onError(Throwable error, boolean hasCallLooper) {

    }
}
