/*
 * Handles rank header page changes, checking the cache first. A model already in rankCache under
 * rankType + "_" + periodType is shown at once. Otherwise a progress dialog appears and
 * loadRankings is asked to fetch the page.
 */
package com.alipay.watch.forest.ui;

import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.forest.rpc.EnergyRankingResponse;
import com.alipay.watch.forest.ui.widget.ForestRankHeaderView;

class RankHeaderClickListener implements ForestRankHeaderView.OnPageSelectedListener {
    final ForestHomeActivity homeActivity;

    RankHeaderClickListener(ForestHomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void onPageSelected(String rankType, String periodType) {
        EnergyRankingResponse.EnergyRankingModel cachedModel = (EnergyRankingResponse.EnergyRankingModel) this.homeActivity.rankCache.get(rankType + "_" + periodType);
        // A cache hit sends no request and shows no dialog.
        if (cachedModel != null) {
            this.homeActivity.onRankLoaded(rankType, periodType, cachedModel);
            return;
        }
        LoadingDialogUtils.showProgressWithoutMessage(this.homeActivity);
        this.homeActivity.loadRankings(rankType, periodType);
    }
}
