/*
 * Loads the activity list for the fixed page key PRIZE_LIST_PAGE through ActivityRpc and sends the
 * result to the presenter's view as an error, an empty state or the list. It also records in the
 * presenter's shared singleItem flag whether exactly one activity came back, and
 * ActivityRewardTask later reads that flag.
 */
package com.alipay.watch.reward;

import com.alipay.payinnovation.core.model.propaganda.QueryActivityListResult;
import com.alipay.watch.reward.rpc.ActivityRpc;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

class ActivityListTask  extends AbsTask<QueryActivityListResult> {

    final ActivityListPresenter presenter;

    ActivityListTask(ActivityListPresenter presenter){
       this.presenter = presenter;
    }

    @Override
    protected void onSuccess(QueryActivityListResult queryActivityListResult) {
        if (queryActivityListResult == null || !queryActivityListResult.success) {
            // A null result, or one whose memo is empty, shows an empty message instead of the
            // memo.
            presenter.view.showError(queryActivityListResult == null || StringUtils.isEmpty(queryActivityListResult.memo) ? "" : queryActivityListResult.memo);
        } else {
            if (queryActivityListResult.minorList == null || queryActivityListResult.minorList.size() == 0) {
                presenter.view.showEmpty();
                // Returning here skips the singleItem update, so the flag keeps its previous
                // value.
                return;
            }
            presenter.singleItem.set(queryActivityListResult.minorList.size() == 1);
            presenter.view.showActivities(queryActivityListResult.minorList);
        }
    }

    @Override
    protected void onError(Throwable e, boolean isCallbackError) {
        presenter.view.showError("加载失败\n请稍后再试");
    }

    @Override
    protected void onFinished() {
        super.onFinished();

        presenter.view.onPause2();
    }

    @Override
    protected QueryActivityListResult doBackground() throws Throwable {
        return ActivityRpc.queryActivityList("PRIZE_LIST_PAGE");
    }
}
