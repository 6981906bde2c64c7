/*
 * Background task that asks whether sports is turned on and lays out the home page to match. An
 * open status turns on step-count upload, sets sportsBubbleFlag and calls layoutWithoutSports. Any
 * other outcome clears the flag and calls layoutWithSports. onSuccess, onError and onFinished each
 * call onDataLoaded, so it may run more than once per query. robRankLoaded is set on both the
 * success and the error path.
 */
package com.alipay.watch.forest.ui;

import com.alipay.watch.common.rpc.RpcResult;
import com.alipay.watch.forest.rpc.ForestRpc;
import com.alipay.watch.forest.rpc.ForestSportsTagResponse;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.f.steps.StepCounterFactory;
import com.alipay.watch.sdk.task.AbsTask;

class SportsOpenStatusTask extends AbsTask<RpcResult<ForestSportsTagResponse>> {
    final ForestHomeActivity homeActivity;

    SportsOpenStatusTask(ForestHomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    protected RpcResult<ForestSportsTagResponse> doBackground() throws Throwable {
        return ForestRpc.querySportsOpenStatus();
    }

    @Override
    protected void onSuccess(RpcResult<ForestSportsTagResponse> response) {
        homeActivity.robRankLoaded.set(true);
        // A null data, a null userTag or a false openStatus each take the layoutWithSports branch.
        if (response.data != null && response.data.userTag != null && response.data.userTag.openStatus) {
            StepCounterFactory.setNeedUploadStepCount(true);
            homeActivity.sportsBubbleFlag = true;
            homeActivity.layoutWithoutSports();
        } else {
            homeActivity.sportsBubbleFlag = false;
            homeActivity.layoutWithSports();
        }
        homeActivity.onDataLoaded();
    }

    @Override
    protected void onError(Throwable throwable, boolean isCancelled) {
        WatchLogger.errorWithTagAndThrowable("ForestHomeActivity", "querySportsOpenStatus", throwable);
        homeActivity.robRankLoaded.set(true);
        homeActivity.onDataLoaded();
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        homeActivity.onDataLoaded();
    }
}
