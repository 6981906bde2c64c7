/*
 * Background task that fetches one energy ranking for a rank type and period and hands it to the
 * home activity. A usable response is stored in the activity's rankCache under rankType + "_" +
 * periodType, then passed to onRankLoaded. Otherwise the top-rank view is hidden.
 * RankHeaderClickListener reads the same key, so a page stored here can be shown there without a
 * new request.
 */
package com.alipay.watch.forest.ui;

import android.view.View;

import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.forest.rpc.EnergyRankingResponse;
import com.alipay.watch.forest.rpc.AntForestRpc;
import com.alipay.watch.sdk.task.AbsTask;

class EnergyRankingTask extends AbsTask<EnergyRankingResponse> {
    final String rankType;
    final String periodType;
    final ForestHomeActivity homeActivity;

    EnergyRankingTask(ForestHomeActivity activity, String rankType, String periodType) {
        this.homeActivity = activity;
        this.rankType = rankType;
        this.periodType = periodType;
    }

    @Override
    protected EnergyRankingResponse doBackground() throws Throwable {
        return AntForestRpc.getInstance().queryEnergyRanking(this.rankType, this.periodType);
    }

    @Override
    protected void onSuccess(EnergyRankingResponse energyRankingResponse) {
        // A null response, a false success flag or a missing model each hide the top-rank view and
        // skip both the cache write and onRankLoaded.
        if (energyRankingResponse == null || !energyRankingResponse.success || energyRankingResponse.model == null) {
            this.homeActivity.topRankView.setVisibility(View.GONE);
            return;
        }
        this.homeActivity.rankCache.put(this.rankType + "_" + this.periodType, energyRankingResponse.model);
        this.homeActivity.onRankLoaded(this.rankType, this.periodType, energyRankingResponse.model);
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        // This clears the progress dialog that RankHeaderClickListener shows before a ranking
        // fetch.
        LoadingDialogUtils.dismissAll();
    }

    /**
     * Failures are swallowed here, and the top-rank view is left as it was.
     */
    @Override
    protected void onError(Throwable throwable, boolean isCancelled) {
    }
}
