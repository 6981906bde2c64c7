/*
 * Loads one tab's ranking through AntForestRpc with the tab's rankType and rankSource, then hands
 * the result back to that ForestRankFragment. A usable response is stored in the tab's response
 * field before updateContent runs; anything else goes to showError. onFinished clears the tab's
 * loading flag and calls the activity's onPause2.
 */
package com.alipay.watch.forest.ui.rank;

import com.alipay.watch.forest.rpc.AntForestRpc;
import com.alipay.watch.forest.rpc.EnergyRankingResponse;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

class RankDataTask extends AbsTask<EnergyRankingResponse>{
    final ForestRankFragment tab;

    RankDataTask(ForestRankFragment forestRankFragment) {
        this.tab = forestRankFragment;
    }

    @Override
    protected void onSuccess(EnergyRankingResponse energyRankingResponse) {
        // A failed call, a missing model and an empty totalDatas list are all treated as errors,
        // so an empty ranking goes to showError rather than updateContent.
        if (energyRankingResponse == null || !energyRankingResponse.success || energyRankingResponse.model == null || energyRankingResponse.model.totalDatas == null
                || energyRankingResponse.model.totalDatas.isEmpty()) {
            String errorMessage;
            // Shows the server memo when present, otherwise an empty message.
            if (energyRankingResponse == null || StringUtils.isEmpty(energyRankingResponse.memo)) {
                errorMessage = "";
            } else {
                errorMessage = energyRankingResponse.memo;
            }
            tab.showError(errorMessage);
            return;
        }
        // Set first so that updateContent sees the new model.
        tab.response = energyRankingResponse.model;
        tab.updateContent();
    }

    @Override
    protected void onError(Throwable ex, boolean isOnCallback) {
        tab.showError("");
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        tab.loading.set(false);
        tab.activity.onPause2();
    }

    @Override
    protected EnergyRankingResponse doBackground() throws Throwable {
        return AntForestRpc.getInstance().queryEnergyRanking(tab.rankType, tab.rankSource);
    }

}
