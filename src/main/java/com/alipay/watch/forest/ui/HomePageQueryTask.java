/*
 * Background task that loads the home page overview and copies its parts into the home activity's
 * fields, then calls onDataLoaded. Both the success and the error path set energyRankLoaded to
 * true first, so anything waiting on that flag can proceed either way. An error page appears only
 * when no userInfo has been loaded yet. If an earlier load succeeded, a later failure shows no
 * error page and keeps the old fields.
 */
package com.alipay.watch.forest.ui;

import com.alipay.watch.common.rpc.RpcResult;
import com.alipay.watch.forest.rpc.ForestEnergyOverviewResponse;
import com.alipay.watch.forest.rpc.ForestRpc;
import com.alipay.watch.sdk.task.AbsTask;

class HomePageQueryTask extends AbsTask<RpcResult<ForestEnergyOverviewResponse>> {
    final ForestHomeActivity homeActivity;

    HomePageQueryTask(ForestHomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    protected RpcResult<ForestEnergyOverviewResponse> doBackground() throws Throwable {
        return ForestRpc.queryHomePage();
    }

    @Override
    protected void onSuccess(RpcResult<ForestEnergyOverviewResponse> response) {
        this.homeActivity.energyRankLoaded.set(true);
        // A null response or a null proxyRes is dropped without any message: no fields change, no
        // error page appears and onDataLoaded is not called.
        if (response != null && response.proxyRes != null) {
            if (response.proxyRes.success) {
                if (response.data != null) {
                    this.homeActivity.needOpenPage = ((ForestEnergyOverviewResponse) response.data).openStatus;
                    this.homeActivity.userInfo = ((ForestEnergyOverviewResponse) response.data).userBaseInfo;
                    this.homeActivity.bubbles = ((ForestEnergyOverviewResponse) response.data).bubbles;
                    this.homeActivity.energyRainDaily = ((ForestEnergyOverviewResponse) response.data).energyRainDailyIndex;
                    this.homeActivity.forestState = ((ForestEnergyOverviewResponse) response.data).makingFriendDailyModel;
                    // pendingEnergy changes only when makingFriendDailyModel is present and
                    // otherwise keeps its previous value. AddFriendBubblePopup reads this field.
                    if (this.homeActivity.forestState != null) {
                        this.homeActivity.pendingEnergy = this.homeActivity.forestState.newFriendAwardEnergy;
                    }
                    this.homeActivity.quizInfo = ((ForestEnergyOverviewResponse) response.data).questionDailyModel;
                    // onDataLoaded runs after every field is assigned, so it sees userInfo,
                    // bubbles and the daily models from the same response.
                    this.homeActivity.onDataLoaded();
                } else if (this.homeActivity.userInfo == null) {
                    this.homeActivity.releaseResources();
                    this.homeActivity.showError(response.proxyRes.memo);
                }
            } else if (this.homeActivity.userInfo == null) {
                this.homeActivity.releaseResources();
                this.homeActivity.showError(response.proxyRes.memo);
            }
        }
    }

    @Override
    protected void onError(Throwable throwable, boolean isCancelled) {
        // Unlike onSuccess, this path always calls releaseResources. It shows an empty error
        // message only when nothing was loaded before.
        com.alipay.android.phone.inside.log.a.b_2.c().error("ForestHomeActivity", "queryHomePage", throwable);
        this.homeActivity.energyRankLoaded.set(true);
        this.homeActivity.releaseResources();
        if (this.homeActivity.userInfo == null) {
            this.homeActivity.showError("");
        }
    }
}
